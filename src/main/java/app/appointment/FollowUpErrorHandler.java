/*
 * Error consumer for a FollowUpPaymentViewModel stream; whatever the throwable, it only calls the
 * view model's showRefreshing.
 */
package app.appointment;

public final class FollowUpErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final FollowUpPaymentViewModel viewModel;

    public FollowUpErrorHandler(FollowUpPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable th) {
        this.viewModel.showRefreshing();
    }
}
