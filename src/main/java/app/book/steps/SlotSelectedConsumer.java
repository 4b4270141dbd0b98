/*
 * Applies a chosen slot to step one: continue is enabled only for slots not being rescheduled, the
 * appointment takes the slot's date and doctor id, and the listener clears its form and shows the
 * slot's start time.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaAppointmentSlot;

import app.booking.slots.BookingView;
import app.booking2.DateUtils;

import java.util.Date;

public final class SlotSelectedConsumer implements io.reactivex.functions.Consumer {
    public final DcaBookStepOneView view;

    public SlotSelectedConsumer(final DcaBookStepOneView view) {
        this.view = view;
    }

    @Override
    public final void accept(final Object __) {
        final DcaAppointmentSlot selectedSlot = (DcaAppointmentSlot) __;
        final DcaBookStepOneView view = this.view;
        view.continueButton.setEnabled(!selectedSlot.isBeingRescheduled());
        view.bookAppointment.setDate(selectedSlot.getStartDateWithoutTimezone());
        view.bookAppointment.setDoctorId(selectedSlot.getDoctorId());

        final BookingView listener = view.listener;
        if (listener != null) {
            listener.clearForm();

            final Date date = DateUtils.parseIsoDateTimeZ(selectedSlot.getStart());
            // The warning is skipped when the start string fails to parse and parseIsoDateTimeZ
            // returns null.
            if (date != null) view.listener.showWarning(DateUtils.formatTime(date));
        }
    }
}
