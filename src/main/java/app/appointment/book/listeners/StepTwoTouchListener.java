package app.appointment.book.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * One shared, stateless instance that consumes every touch, so nothing beneath the view reacts.
 */
public final class StepTwoTouchListener implements View.OnTouchListener {
    public static final StepTwoTouchListener INSTANCE = new StepTwoTouchListener();

    /**
     * Noop method, here so that all touches are consumed
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        return true;
    }
}
