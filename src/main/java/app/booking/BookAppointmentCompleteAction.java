/*
 * Final step of the legacy booking request, run by doFinally: opens the follow-up screen, then
 * finishes the booking activity, whether the request succeeded or failed.
 */
package app.booking;

import com.syrolio.activities.appointment.LegacyBookAppointmentActivity;

public final class BookAppointmentCompleteAction implements io.reactivex.functions.Action {
    public final LegacyBookAppointmentActivity activity;

    public BookAppointmentCompleteAction(LegacyBookAppointmentActivity legacyBookAppointmentActivity) {
        this.activity = legacyBookAppointmentActivity;
    }

    @Override
    public final void run() {
        LegacyBookAppointmentActivity legacyBookAppointmentActivity = this.activity;
        legacyBookAppointmentActivity.ratingHelper.openFollowUpScreen();
        legacyBookAppointmentActivity.finish();
    }
}
