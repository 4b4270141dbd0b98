/*
 * Stateless touch listener shared through its single instance. It asks the touched view for focus
 * and returns false, so normal touch handling continues.
 */
package app.profile;

import android.view.MotionEvent;
import android.view.View;

public final class NoFocusTouchListener implements View.OnTouchListener {

    public static final NoFocusTouchListener instance = new NoFocusTouchListener();

    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        it.requestFocusFromTouch();
        return false;
    }
}
