package app.profile.contactdetails;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch on the contact details root view. */
public final class TouchConsumer implements View.OnTouchListener {

    /**
     * Stateless, so one shared instance serves every root view it is set on.
     */
    public static final TouchConsumer INSTANCE = new TouchConsumer();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks each touch as handled, so touches on empty parts of the form do not
        // fall through to views underneath.
        return true;
    }
}
