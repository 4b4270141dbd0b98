/*
 * Turns a tap on the booking confirmation screen into a go-home request to the fragment's
 * confirmation listener.
 */
package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;

public final class ConfirmationGoHomeClickListener implements View.OnClickListener {
    public final BookAppointmentConfirmationFragment fragment;

    @Override
    public final void onClick(View view) {
        // The listener is read when the tap happens rather than when this object is built, so a
        // listener set or cleared later still applies; a null listener makes the tap do nothing.
        BookAppointmentConfirmationFragment.BookAppointmentConfirmationListener listener = this.fragment.listener;
        if (listener != null) {
            listener.goHome();
        }
    }

    public ConfirmationGoHomeClickListener(BookAppointmentConfirmationFragment bookAppointmentConfirmationFragment) {
        this.fragment = bookAppointmentConfirmationFragment;
    }
}
