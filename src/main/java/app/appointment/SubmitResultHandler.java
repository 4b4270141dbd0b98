/*
 * Handles the boolean result of a postcode submission. True reports success, publishes the
 * postcode, tracks it and finishes. False with submit still enabled shows a postcode error, tracks
 * it as an error and disables submit, so a second false result publishes and finishes instead.
 * Either way, the failure and in-progress flags are cleared afterwards.
 */
package app.appointment;

import app.appointment.detail.Event;

public final class SubmitResultHandler implements io.reactivex.functions.Consumer<Boolean> {
    public final String postcode;
    public final PostAppointmentViewModel viewModel;

    public SubmitResultHandler(PostAppointmentViewModel viewModel, String postcode) {
        this.viewModel = viewModel;
        this.postcode = postcode;
    }

    @Override
    public final void accept(Boolean bool) {
        if (bool.booleanValue()) {
            this.viewModel.successEvent.setValue(new Event<>(Boolean.TRUE));
            this.viewModel.resources.publish(new PostAppointmentViewModel.PostcodeHolder(this.postcode));
            this.viewModel.trackPostcodeSubmission(false);
            this.viewModel.finishedEvent.setValue(new Event<>(new Object()));
        } else if (this.viewModel.submitEnabled.getValue().booleanValue()) {
            this.viewModel.postcodeErrorEvent.postValue(new Event<>(Boolean.TRUE));
            this.viewModel.trackPostcodeSubmission(true);
            this.viewModel.submitEnabled.setValue(Boolean.FALSE);
        } else {
            this.viewModel.resources.publish(new PostAppointmentViewModel.PostcodeHolder(this.postcode));
            this.viewModel.trackPostcodeSubmission(false);
            this.viewModel.finishedEvent.setValue(new Event<>(new Object()));
        }
        this.viewModel.submitFailed.setValue(new Event<>(Boolean.FALSE));
        this.viewModel.submitting.setValue(new Event<>(Boolean.FALSE));
    }
}
