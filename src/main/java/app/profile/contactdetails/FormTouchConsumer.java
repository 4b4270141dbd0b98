package app.profile.contactdetails;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch on the GP details root view. */
public final class FormTouchConsumer implements View.OnTouchListener {

    public static final FormTouchConsumer INSTANCE = new FormTouchConsumer();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every touch on the GP details root view.
        return true;
    }
}
