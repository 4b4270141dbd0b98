/*
 * Passes a no-network error to the step two fragment's own handler and then dismisses its loader.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;

import app.ui.tags.NoNetworkListener;

public final class StepTwoNetworkErrorCallback implements NoNetworkListener {
    public final BookAppointmentStepTwoFragment fragment;

    public StepTwoNetworkErrorCallback(final BookAppointmentStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNoNetworkError() {
        final BookAppointmentStepTwoFragment $this$apply = fragment;

        $this$apply.onNoNetworkError();
        $this$apply.dismissLoader();
    }
}
