/*
 * Handles the continue tap on the 'before you book' screen. It logs an analytics event, then opens
 * LegacyBookAppointmentActivity for a result with request code 139 and passes along the activity's
 * resultHandled flag.
 */
package app.booking;

import android.content.Intent;
import android.view.View;

import com.syrolio.activities.appointment.LegacyBookAppointmentActivity;
import com.perkbox.medical.R;

public final class ContinueBookingClickListener implements View.OnClickListener {
    public final ForwardResultActivity activity;

    public ContinueBookingClickListener(ForwardResultActivity forwardResultActivity) {
        this.activity = forwardResultActivity;
    }

    @Override
    public final void onClick(View view) {
        ForwardResultActivity activity = this.activity;
        activity.preferences.logEvent2(
                activity.analytics.start("patient - booking - clicked continue - 'before you book'").build());
        // resultHandled is sent under the extra key actionProfileCompleted, so the booking screen
        // reads it by that name.
        boolean actionProfileCompleted = activity.resultHandled;
        Intent intent = new Intent(activity, LegacyBookAppointmentActivity.class);
        intent.putExtra("actionProfileCompleted", actionProfileCompleted);
        activity.startActivityForResult(intent, 139);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.splash_fade_out);
        activity.overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }
}
