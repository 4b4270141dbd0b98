package app.booking;

import android.view.ViewTreeObserver;

public class GlobalLayoutFinder implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PostApptNotesActivity activity;

    public GlobalLayoutFinder(PostApptNotesActivity postApptNotesActivity) {
        this.activity = postApptNotesActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Unregisters first so views are bound only once, on the first layout pass, not on every
        // later layout.
        this.activity.binding.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PostApptNotesActivity postApptNotesActivity = this.activity;
        postApptNotesActivity.preferences.bindViews(postApptNotesActivity.binding::findViewById);
    }
}
