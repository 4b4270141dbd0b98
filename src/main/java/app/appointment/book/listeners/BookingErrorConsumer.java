/*
 * Reacts to a booking failure on the third step by constructing a message overlay with the
 * booking-error title and the payment-declined text, both read from the fragment's string
 * resources; the received value itself is ignored.
 */
package app.appointment.book.listeners;

import app.dialog.MessageOverlayDialog;
import app.functional.ValueConsumer;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;
import com.perkbox.medical.R;

public final class BookingErrorConsumer implements ValueConsumer {

    public final BookAppointmentStepThreeFragment fragment;

    @Override
    public final void accept(Object p1) {
        new MessageOverlayDialog(fragment.context, fragment.getString(R.string.book_appt_booking_error), fragment.getString(R.string.book_appt_payment_declined));
    }

    public BookingErrorConsumer(BookAppointmentStepThreeFragment bookAppointmentStepThreeFragment) {
        this.fragment = bookAppointmentStepThreeFragment;
    }
}
