/*
 * Error consumer for the country name lookup started by UserAddressObserver; it ignores the error
 * and calls showRefreshing on the delivery view model.
 */
package app.prescription.delivery;

import io.reactivex.functions.Consumer;

public final class AddressErrorObserver implements Consumer {

    public final PrescriptionDeliveryViewModel viewModel;

    public AddressErrorObserver(PrescriptionDeliveryViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public final void accept(Object it) {
        this.viewModel.showRefreshing();
    }
}
