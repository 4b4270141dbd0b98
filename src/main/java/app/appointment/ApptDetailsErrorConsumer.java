/*
 * Handles a failed details load by calling the static hideProgress on the held
 * PastApptDetailsViewModel, which sets both errorState and loadingState to false.
 */
package app.appointment;

import io.reactivex.functions.Consumer;

public final class ApptDetailsErrorConsumer<T> implements Consumer<Throwable> {

    public final PastApptDetailsViewModel viewModel;

    public ApptDetailsErrorConsumer(PastApptDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        // The message is read but not reported anywhere
        error.getMessage();
        PastApptDetailsViewModel.hideProgress(viewModel);
    }
}
