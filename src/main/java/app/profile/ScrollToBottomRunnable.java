package app.profile;

import android.view.View;

/**
 * Scrolls the profile settings page to its end, where the security settings are.
 */
public final class ScrollToBottomRunnable implements Runnable {
    public final ProfileSettingsActivity activity;

    public ScrollToBottomRunnable(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
