/*
 * Rx error consumer that discards the error and calls showRefreshing on the prescription
 * collection view model.
 */
package app.prescription.delivery;

import io.reactivex.functions.Consumer;

public final class PrescriptionErrorObserver implements Consumer {

    public final PrescriptionCollectionViewModel viewModel;

    public PrescriptionErrorObserver(PrescriptionCollectionViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public final void accept(Object error) {
        this.viewModel.showRefreshing();
    }
}
