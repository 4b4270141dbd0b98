/*
 * Calls lockBooking on the fragment view model's booking-locked manager and sends each result to a
 * BookingLockedConsumer. The subscription is kept in the view model's disposables, and errors go
 * to RxJava's ON_ERROR_MISSING handler.
 */
package app.appointments;

import android.view.View;

import app.appointment.BookingLockedConsumer;
import app.appointment.BookingLockedViewModel;

public final class ReloadClickListener implements View.OnClickListener {
    public final AppointmentsFragment fragment;

    public ReloadClickListener(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BookingLockedViewModel bookingLockedViewModel = fragment.viewModel;
        bookingLockedViewModel.disposables.add(bookingLockedViewModel.bookingLockedManager.lockBooking().subscribe(new BookingLockedConsumer<>(bookingLockedViewModel), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING));
    }
}
