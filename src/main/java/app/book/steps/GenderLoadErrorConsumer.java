/*
 * Error consumer that shows step one's no-availability state for the booking's current gender,
 * passing -1 as the first argument, then calls onBookingStarted on the listener if it is not null.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;

import app.booking.slots.BookingView;
import io.reactivex.functions.Consumer;

public final class GenderLoadErrorConsumer implements Consumer {
    public final DcaBookStepOneView view;

    @Override
    public final void accept(Object error) {
        view.showNoAvailability(-1L, view.bookAppointment.getDoctorGenderSelection());
        BookingView listener = view.listener;
        if (listener != null) {
            listener.onBookingStarted();
        }
    }

    public GenderLoadErrorConsumer(DcaBookStepOneView view) {
        this.view = view;
    }
}
