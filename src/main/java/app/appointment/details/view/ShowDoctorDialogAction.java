/*
 * Action that shows a dialog for the doctor whose id is stored on an AppointmentDetailsView,
 * looked up in a list captured at construction.
 */
package app.appointment.details.view;

import com.syrolio.webservice.entities.Doctor;

import app.lifecycle.NavigationKt;
import app.dialog.DoctorOverlayDialog;
import app.messaging.ActionListener;

import java.util.ArrayList;
import java.util.List;

public final class ShowDoctorDialogAction implements ActionListener {
    public final List doctors;
    public final AppointmentDetailsView view;

    public ShowDoctorDialogAction(AppointmentDetailsView appointmentDetailsView, List list) {
        this.view = appointmentDetailsView;
        this.doctors = list;
    }

    @Override // app.messaging.ActionListener
    public final void onAction() {
        String str;
        AppointmentDetailsView appointmentDetailsView = this.view;
        List list = this.doctors;
        // The id is read when the action runs, so setDoctorId may be called after this action is
        // built. A null id shows nothing.
        str = appointmentDetailsView.doctorId;
        if (str != null) {
            // The lookup gets a new ArrayList copy of the captured list, holding its contents as
            // they are at this moment.
            Doctor doctor = NavigationKt.findDoctorById(str, new ArrayList(list));
            new DoctorOverlayDialog(appointmentDetailsView.getContext(), doctor, appointmentDetailsView.imageLoader).show();
        }
    }
}
