/*
 * Sends a no-network signal to the step-two fragment. The fragment first handles the error itself
 * and then refreshes its UI, in that order.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;

import app.ui.tags.NoNetworkListener;

public final class NoNetworkErrorHandler implements NoNetworkListener {
    public final BookAppointmentStepTwoFragment fragment;

    @Override
    public final void onNoNetworkError() {
        BookAppointmentStepTwoFragment fragment = this.fragment;
        fragment.onNoNetworkError();
        fragment.updateUi();
    }

    public NoNetworkErrorHandler(BookAppointmentStepTwoFragment bookAppointmentStepTwoFragment) {
        this.fragment = bookAppointmentStepTwoFragment;
    }
}
