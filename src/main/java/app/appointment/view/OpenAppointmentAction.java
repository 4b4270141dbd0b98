/*
 * Opens the waiting-room home screen for the stored appointment through NavigationKt, passing
 * false as the third argument.
 */
package app.appointment.view;

import android.content.Context;

import com.syrolio.webservice.entities.DcaAppointment;

import app.lifecycle.NavigationKt;

public final class OpenAppointmentAction implements AppointmentActionDispatcher.AppointmentAction {
    public final Context context;
    public final DcaAppointment appointment;

    public OpenAppointmentAction(Context context, DcaAppointment appointment) {
        this.context = context;
        this.appointment = appointment;
    }

    @Override
    public final void perform() {
        NavigationKt.openWaitingRoomHome(context, appointment, false);
    }
}
