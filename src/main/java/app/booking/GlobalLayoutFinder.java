package app.booking;

import android.view.ViewTreeObserver;

public class GlobalLayoutFinder implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PostApptNotesActivity activity;

    public GlobalLayoutFinder(PostApptNotesActivity postApptNotesActivity) {
        this.activity = postApptNotesActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Unregisters first so the deep-link scroll runs only once, on the first layout pass, not
        // on every later layout.
        this.activity.binding.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PostApptNotesActivity postApptNotesActivity = this.activity;
        postApptNotesActivity.preferences.scrollToView(postApptNotesActivity.binding::findViewById);
    }
}
