/*
 * Click handler that asks for storage permission and then downloads the GP referral for the
 * current appointment.
 */
package app.booking;

import android.view.View;

import com.syrolio.webservice.entities.DcaAppointment;

public final class ChangeAppointmentClickListener implements View.OnClickListener {
    public final PostApptNotesActivity presenter;

    public ChangeAppointmentClickListener(PostApptNotesActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        DcaAppointment appointment = this.presenter.appointment;
        // Does nothing when no appointment is loaded; the id is read now, so the download uses
        // that id even if the appointment changes later.
        if (appointment != null) {
            String id = appointment.getId();

            this.presenter.pdfGenerator.requestStoragePermission(this.presenter, () -> presenter.downloadGpReferral(id), id, 103);
        }
    }
}
