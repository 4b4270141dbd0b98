/*
 * Error consumer that startPayment passes for the payment-intent update; it ignores the throwable
 * and calls showRefreshing.
 */
package app.appointment;

public final class FollowUpFailureHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final FollowUpPaymentViewModel viewModel;

    public FollowUpFailureHandler(FollowUpPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable th) {
        this.viewModel.showRefreshing();
    }
}
