package app.profile.contactdetails;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch on the emergency contact root view. */
public final class ProfileTouchConsumer implements View.OnTouchListener {

    public static final ProfileTouchConsumer INSTANCE = new ProfileTouchConsumer();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every touch, so none reaches views lying under the emergency
        // contact screen.
        return true;
    }
}
