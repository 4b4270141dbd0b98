/*
 * One stateless instance is shared through INSTANCE. Returning true from onTouch marks each event
 * as handled, so the view's own touch handling does not run.
 */
package app.appointment.book.listeners;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event it receives.
public final class TouchConsumeListener implements View.OnTouchListener {

    public static final TouchConsumeListener INSTANCE = new TouchConsumeListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
