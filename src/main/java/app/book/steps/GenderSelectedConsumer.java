/*
 * Consumer that casts its argument to DcaDoctorGender and shows step one's no-availability state
 * for that gender with -1 as the first argument, then calls onBookingStarted on the listener if
 * one is set.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaDoctorGender;

import app.functional.ValueConsumer;
import app.booking.slots.BookingView;

public final class GenderSelectedConsumer implements ValueConsumer {
    public final DcaBookStepOneView view;

    @Override
    public final void accept(Object gender) {
        view.showNoAvailability(-1L, (DcaDoctorGender) gender);
        BookingView listener = view.listener;
        if (listener != null) {
            listener.onBookingStarted();
        }
    }

    public GenderSelectedConsumer(DcaBookStepOneView view) {
        this.view = view;
    }
}
