/*
 * Opens the change-location screen for an appointment when the action fires, and pre-fills the
 * patient's address only when it is complete.
 */
package app.appointment.actions;

import android.content.Context;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;
import com.syrolio.webservice.entities.DcaAppointment;

public class AppointmentAddressAction implements ActionListener {
    public final DcaAppointment appointment;
    public final Context context;

    public AppointmentAddressAction(DcaAppointment dcaAppointment, Context context) {
        this.appointment = dcaAppointment;
        this.context = context;
    }

    @Override
    public void onAction() {
        // Address and postcode are forwarded only as a pair, with the flag set to true. If either
        // is missing, for example an address with a null postcode, both go as null with the flag
        // false, and only the appointment id is kept.
        if (appointment.getPatientAddress() != null && appointment.getPatientPostcode() != null) {
            NavigationKt.openApptChangeLocation(
                context,
                null,
                true,
                appointment.getPatientAddress(),
                appointment.getPatientPostcode(),
                appointment.getId()
            );
        } else {
            NavigationKt.openApptChangeLocation(
                context,
                null,
                false,
                null,
                null,
                appointment.getId()
            );
        }
    }
}
