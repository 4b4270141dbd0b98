package app.profile;

import android.view.ViewTreeObserver;

/**
 * Fades the profile photo out as the page scrolls over it: fully shown at the top, gone once the
 * scroll reaches the photo's height (activity.currentState).
 */
public final class ScrollAlphaListener implements ViewTreeObserver.OnScrollChangedListener {

    public final ProfileSettingsActivity activity;

    public ScrollAlphaListener(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged() {
        int photoHeight = activity.currentState;
        if (photoHeight > 0) {
            float hidden = Math.min(1f, activity.scrollView.getScrollY() / (float) photoHeight);
            activity.photoContainer.setAlpha(1f - hidden);
        }
    }
}
