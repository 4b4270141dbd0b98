/*
 * Opens the past-appointment details for the stored appointment through NavigationKt, using the
 * stored Context; the dispatcher reference is kept but not read.
 */
package app.appointment.view;

import android.content.Context;

import com.syrolio.webservice.entities.DcaAppointment;

import app.lifecycle.NavigationKt;

public final class ShowAppointmentAction implements AppointmentActionDispatcher.AppointmentAction {
    public final AppointmentActionDispatcher dispatcher;
    public final DcaAppointment appointment;
    public final Context context;

    public ShowAppointmentAction(AppointmentActionDispatcher dispatcher, DcaAppointment appointment, Context context) {
        this.dispatcher = dispatcher;
        this.appointment = appointment;
        this.context = context;
    }

    @Override
    public final void perform() {
        NavigationKt.openPastAppointmentDetails(context, appointment);
    }
}
