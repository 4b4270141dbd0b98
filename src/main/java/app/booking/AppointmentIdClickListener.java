/*
 * On click, downloads the notes of the activity's current appointment, going through a
 * storage-permission request first.
 */
package app.booking;

import android.view.View;

import com.syrolio.webservice.entities.DcaAppointment;

public final class AppointmentIdClickListener implements View.OnClickListener {

    public final PostApptNotesActivity activity;

    @Override
    public final void onClick(View it) {
        PostApptNotesActivity activity = this.activity;
        DcaAppointment appointment = activity.appointment;
        // Nothing happens when the appointment or its id is null. Otherwise the download is handed
        // as a callback to requestStoragePermission instead of being run here.
        if (appointment != null && appointment.getId() != null) {
            String id = activity.appointment.getId();
            activity.pdfGenerator.requestStoragePermission(activity, () -> activity.downloadAppointmentNotes(id), id, 104);
        }
    }

    public AppointmentIdClickListener(PostApptNotesActivity activity) {
        this.activity = activity;
    }
}
