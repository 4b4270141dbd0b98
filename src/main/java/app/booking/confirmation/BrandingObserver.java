/*
 * Rx consumer that casts each emitted item to a ToolbarStyleUiBinding and posts it into the held
 * view model's toolbarStyle; an item of any other type throws ClassCastException.
 */
package app.booking.confirmation;

import io.reactivex.functions.Consumer;

public final class BrandingObserver<T> implements Consumer {

    public final ConfirmationViewModel viewModel;

    public BrandingObserver(ConfirmationViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public void accept(Object o) {
        ConfirmationViewModel.ToolbarStyleUiBinding binding = (ConfirmationViewModel.ToolbarStyleUiBinding) o;
        this.viewModel.toolbarStyle.postValue(binding);
    }
}
