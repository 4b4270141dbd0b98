package app.booking;

import com.syrolio.webservice.entities.DcaAppointment;

import app.functional.VoidAction;

/**
 * Runs once storage permission is granted: downloads the appointment PDF through the view model,
 * as the permission callback does for request 107.
 */
public final class AppointmentPdfListener implements VoidAction {
    public final PostApptNotesActivity activity;
    public final DcaAppointment appointment;

    public AppointmentPdfListener(PostApptNotesActivity activity, DcaAppointment appointment) {
        this.activity = activity;
        this.appointment = appointment;
    }

    @Override
    public final void invoke() {
        this.activity.presenter.downloadPdf(this.appointment.getId());
    }
}
