/*
 * Error consumer for a CardPaymentViewModel stream: it drops the throwable's content and calls the
 * view model's showRefreshing.
 */
package app.appointment;

public final class CardErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final CardPaymentViewModel viewModel;

    public CardErrorLogger(CardPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable th) {
        th.getMessage();
        this.viewModel.showRefreshing();
    }
}
