/*
 * On a failed appointment request, ignores the error, fires the same alert event as the success
 * path and sets the view model's visibility value to 0.
 */
package app.prescription.delivery;

import app.appointment.detail.Event;

import io.reactivex.functions.Consumer;

public final class AppointmentErrorObserver implements Consumer {

    public final PrescriptionOrderViewModel viewModel;

    public AppointmentErrorObserver(PrescriptionOrderViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public final void accept(Object error) {
        this.viewModel.alertEvent.setValue(new Event<>(new Object()));
        this.viewModel.visibility.setValue(0);
    }
}
