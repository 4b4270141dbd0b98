package app.ui.profile.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shared instance. Every touch event, whether down, move or up, calls performClick and is
 * consumed.
 */
public final class PerformClickTouchListener implements View.OnTouchListener {
    public static final PerformClickTouchListener INSTANCE = new PerformClickTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.performClick();
        return true;
    }
}
