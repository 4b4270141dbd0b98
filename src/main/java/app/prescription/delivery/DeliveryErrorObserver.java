/*
 * Rx error consumer for the prescription details view model; it discards the error and calls
 * showRefreshing.
 */
package app.prescription.delivery;

import io.reactivex.functions.Consumer;

public final class DeliveryErrorObserver implements Consumer {

    public final PrescriptionDetailsViewModel viewModel;

    public DeliveryErrorObserver(PrescriptionDetailsViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public final void accept(Object error) {
        this.viewModel.showRefreshing();
    }
}
