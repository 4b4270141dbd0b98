/*
 * Rx error consumer for the address entry flow on the delivery view model; it ignores the error
 * and calls showRefreshing.
 */
package app.prescription.delivery;

import io.reactivex.functions.Consumer;

public final class EnterAddressErrorObserver implements Consumer {

    public final PrescriptionDeliveryViewModel viewModel;

    public EnterAddressErrorObserver(PrescriptionDeliveryViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public final void accept(Object it) {
        this.viewModel.showRefreshing();
    }
}
