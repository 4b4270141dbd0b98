/*
 * Click listener that opens the reschedule flow for the appointment given at construction. It
 * calls openReschedule with the captured context, null as its second argument, and the
 * appointment.
 */
package app.booking;

import android.content.Context;
import android.view.View;

import com.syrolio.webservice.entities.DcaAppointment;

import app.lifecycle.NavigationKt;

public final class AppointmentLaunchClickListener implements View.OnClickListener {

    /**
     * The context is only forwarded, so any Context able to start the flow works.
     */
    public final Context context;

    public final DcaAppointment appointment;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        DcaAppointment appointment = this.appointment;
        int requestCode = AppointmentDoctorActivity.DEFAULT_CODE;
        NavigationKt.openReschedule(context, null, appointment);
    }

    public AppointmentLaunchClickListener(Context context, DcaAppointment appointment) {
        this.context = context;
        this.appointment = appointment;
    }
}
