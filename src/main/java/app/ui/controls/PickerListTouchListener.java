package app.ui.controls;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Set on a picker's list when its height is capped, so that a drag scrolls the list instead of
 * the screen around it. The touch itself still goes to the list.
 */
public final class PickerListTouchListener implements View.OnTouchListener {
    public static final PickerListTouchListener INSTANCE = new PickerListTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
