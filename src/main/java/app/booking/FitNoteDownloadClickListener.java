package app.booking;

import android.view.View;

import com.syrolio.webservice.entities.DcaAppointment;

/**
 * Starts the fit note download once storage permission is granted. Does nothing without an
 * appointment.
 */
public final class FitNoteDownloadClickListener implements View.OnClickListener {
    public final PostApptNotesActivity presenter;

    public FitNoteDownloadClickListener(PostApptNotesActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        DcaAppointment appointment = this.presenter.appointment;
        if (appointment != null) {
            String id = appointment.getId();
            // 104 repeats the fit note download from the permission callback.
            this.presenter.pdfGenerator.requestStoragePermission(this.presenter, () -> presenter.downloadFitNote(id), id, 104);
        }
    }
}
