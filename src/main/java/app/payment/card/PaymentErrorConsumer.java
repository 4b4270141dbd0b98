package app.payment.card;

import app.appointment.CardPaymentViewModel;

import io.reactivex.functions.Consumer;

/**
 * Ends loading when the card could not be turned into a payment method or saved. No success
 * event is sent, so the card screen stays open.
 */
public final class PaymentErrorConsumer<T> implements Consumer<Throwable> {
    public final CardPaymentViewModel viewModel;

    public PaymentErrorConsumer(CardPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable error) {
        this.viewModel.hideLoading();
    }
}
