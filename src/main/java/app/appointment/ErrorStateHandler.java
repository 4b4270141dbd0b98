/*
 * Error callback for a postcode submission: it marks the submission failed and no longer in
 * progress, using setValue, which LiveData requires on the main thread.
 */
package app.appointment;

import app.appointment.detail.Event;

public final class ErrorStateHandler implements io.reactivex.functions.Consumer<Throwable> {
    public final PostAppointmentViewModel viewModel;

    public ErrorStateHandler(PostAppointmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it) {
        this.viewModel.submitFailed.setValue(new Event<>(Boolean.TRUE));
        this.viewModel.submitting.setValue(new Event<>(Boolean.FALSE));
    }
}
