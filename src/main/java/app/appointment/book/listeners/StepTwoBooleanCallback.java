/*
 * Handles a step-two request whose reply content is not used. Both outcomes release the loader and
 * refresh the UI; an error also shows the fragment's error message before the refresh.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;

import app.ui.tags.ResponseCallback;

public class StepTwoBooleanCallback implements ResponseCallback {
    public final BookAppointmentStepTwoFragment fragment;

    public StepTwoBooleanCallback(BookAppointmentStepTwoFragment bookAppointmentStepTwoFragment) {
        this.fragment = bookAppointmentStepTwoFragment;
    }

    @Override
    public void onError(String str) {
        this.fragment.loader.releaseDialog();
        this.fragment.showError();
        this.fragment.updateUi();
    }

    @Override
    public void onResponse(Object o) {
        this.fragment.loader.releaseDialog();
        this.fragment.updateUi();
    }
}
