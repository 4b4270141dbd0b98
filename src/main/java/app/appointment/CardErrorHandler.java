/*
 * Error callback that PaymentStarter passes for the card chain: it hides the loading state and
 * posts a one-shot Event on the view model's successData.
 */
package app.appointment;

import app.appointment.detail.Event;

import kotlin.Unit;

public final class CardErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final CardPaymentViewModel viewModel;

    public CardErrorHandler(CardPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable th) {
        th.getMessage();
        this.viewModel.hideLoading();
        this.viewModel.successData.postValue(new Event<>(Unit.INSTANCE));
    }
}
