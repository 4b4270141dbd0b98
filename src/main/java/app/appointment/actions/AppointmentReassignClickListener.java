/*
 * When the view is clicked, builds extras from an appointment and opens the upload screen with the
 * assign-to option hidden.
 */
package app.appointment.actions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.lifecycle.NavigationKt;
import com.syrolio.webservice.entities.DcaAppointment;

public class AppointmentReassignClickListener implements View.OnClickListener {
    public final DcaAppointment appointment;
    public final Context context;

    public AppointmentReassignClickListener(DcaAppointment dcaAppointment, Context context) {
        this.appointment = dcaAppointment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Bundle intentExtras = new Bundle();
        intentExtras.putBoolean("hideAssignTo", true);

        // The appointment id and patient id are added only when present. A null appointment still
        // opens the upload screen, with hideAssignTo as its only extra.
        if (appointment != null) {
            if (appointment.getId() != null) {
                intentExtras.putString("apptId", appointment.getId());
            }

            if (appointment.getPatientId() != null) {
                intentExtras.putString("patientId", appointment.getPatientId());
            }
        }

        NavigationKt.openUpload(context, null, intentExtras);
    }
}
