/*
 * Rx error consumer that discards the error and calls showRefreshing on the prescription details
 * view model.
 */
package app.prescription.delivery;

import io.reactivex.functions.Consumer;

public final class PharmacyErrorObserver implements Consumer {

    public final PrescriptionDetailsViewModel viewModel;

    public PharmacyErrorObserver(PrescriptionDetailsViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public final void accept(Object error) {
        this.viewModel.showRefreshing();
    }
}
