/*
 * Rx error consumer for the order view model that ignores the thrown value and calls
 * showRefreshing.
 */
package app.prescription.delivery;

import io.reactivex.functions.Consumer;

public final class BookingErrorObserver implements Consumer {

    public final PrescriptionOrderViewModel viewModel;

    public BookingErrorObserver(PrescriptionOrderViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public final void accept(Object thrown) {
        this.viewModel.showRefreshing();
    }
}
