/*
 * Consumes every touch by returning true, so the view's own touch handling never runs; the
 * stateless INSTANCE can be shared.
 */
package app.getstarted;

import android.view.MotionEvent;
import android.view.View;

public final class IgnoreTouchListener implements View.OnTouchListener {
    public static final IgnoreTouchListener INSTANCE = new IgnoreTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
