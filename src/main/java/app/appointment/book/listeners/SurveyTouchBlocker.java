/*
 * A stateless touch listener shared through one static instance; returning true stops the touched
 * view from handling the events itself.
 */
package app.appointment.book.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class SurveyTouchBlocker implements View.OnTouchListener {

    public static final SurveyTouchBlocker instance = new SurveyTouchBlocker();

    // Consumes every touch event
    @Override
    public final boolean onTouch(View p0, MotionEvent p1) {
        return true;
    }
}
