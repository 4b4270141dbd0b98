/*
 * Close handler for the appointment notes consent info screen. Any tap finishes that activity and
 * returns to the screen underneath, without setting a result here.
 */
package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.AppointmentNotesConsentInfoActivity;

public final class ConsentInfoCloseListener implements View.OnClickListener {
    public final AppointmentNotesConsentInfoActivity activity;

    public ConsentInfoCloseListener(AppointmentNotesConsentInfoActivity appointmentNotesConsentInfoActivity) {
        this.activity = appointmentNotesConsentInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
