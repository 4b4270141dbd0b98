/*
 * Click handler that asks for storage permission and then downloads the current appointment's
 * notes.
 */
package app.booking;

import android.view.View;

import com.syrolio.webservice.entities.DcaAppointment;

public final class ModifyAppointmentClickListener implements View.OnClickListener {
    public final PostApptNotesActivity presenter;

    public ModifyAppointmentClickListener(PostApptNotesActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        DcaAppointment appointment = this.presenter.appointment;
        // Skips the request when there is no appointment or the appointment has no id; the id is
        // captured before the permission prompt, so the lambda downloads that appointment's notes.
        if (appointment != null) {
            String id;
            if (appointment.getId() != null) {
                id = this.presenter.appointment.getId();

                this.presenter.pdfGenerator.requestStoragePermission(this.presenter, () -> presenter.downloadAppointmentNotes(id), id, 102);
            }
        }
    }
}
