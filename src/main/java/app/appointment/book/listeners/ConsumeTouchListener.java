package app.appointment.book.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * One shared, stateless instance. Returning true marks every touch as handled, so views underneath
 * never get it.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    /**
     * Noop, consumes touches so that they don't propagate further
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        return true;
    }
}
