/*
 * Reacts to a yes/no answer for an appointment. On true it asks the PDF generator to request
 * storage permission, passing a listener bound to this appointment, the appointment id and request
 * code 107. On false it does nothing.
 */
package app.booking;

import com.syrolio.webservice.entities.DcaAppointment;

import app.functional.ValueConsumer;

public final class BookAppointmentConfirmConsumer implements ValueConsumer {
    public final PostApptNotesActivity activity;
    public final DcaAppointment appointment;

    @Override
    public final void accept(Object obj) {
        PostApptNotesActivity postApptNotesActivity = this.activity;
        DcaAppointment dcaAppointment = this.appointment;
        // The Boolean is unboxed directly, so a null value would throw NullPointerException.
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            postApptNotesActivity.pdfGenerator.requestStoragePermission(postApptNotesActivity, new AppointmentPdfListener(postApptNotesActivity, dcaAppointment), dcaAppointment.getId(), 107);
        }
    }

    public BookAppointmentConfirmConsumer(PostApptNotesActivity postApptNotesActivity, DcaAppointment dcaAppointment) {
        this.activity = postApptNotesActivity;
        this.appointment = dcaAppointment;
    }
}
