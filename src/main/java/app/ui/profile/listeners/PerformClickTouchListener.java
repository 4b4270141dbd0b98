package app.ui.profile.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shared instance. Only the up event calls performClick; every touch event, whether down,
 * move or up, is consumed.
 */
public final class PerformClickTouchListener implements View.OnTouchListener {
    public static final PerformClickTouchListener INSTANCE = new PerformClickTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return true;
    }
}
