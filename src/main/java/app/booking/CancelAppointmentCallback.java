package app.booking;

import com.syrolio.webservice.entities.DcaAppointment;

import app.functional.VoidAction;

/**
 * The appointment is captured at construction, so invoke downloads the PDF of that appointment's
 * id. It does not read the presenter's current one.
 */
public final class CancelAppointmentCallback implements VoidAction {
    public final PostApptNotesActivity appointmentPresenter;
    public final DcaAppointment appointment;

    /**
     * Instantiates a new Cancel appointment callback.
     *
     * @param appointmentPresenter the appointment presenter
     * @param appointment          the appointment
     */
    public CancelAppointmentCallback(PostApptNotesActivity appointmentPresenter, DcaAppointment appointment) {
        this.appointmentPresenter = appointmentPresenter;
        this.appointment = appointment;
    }

    @Override
    public final void invoke() {
        // appointment must be non-null when invoked.
        appointmentPresenter.presenter.downloadPdf(appointment.getId());
    }
}
