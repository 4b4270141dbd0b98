package app.payment.card;

import app.appointment.CardPaymentViewModel;
import app.appointment.detail.Event;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * Receives the payment method created for the entered card and saves it as the patient's card.
 * Loading ends once the card is saved, and the success event is sent.
 */
public final class PaymentSuccessConsumer<T> implements Consumer<String> {
    public final CardPaymentViewModel viewModel;

    public PaymentSuccessConsumer(CardPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(String paymentMethodId) {
        CardPaymentViewModel viewModel = this.viewModel;
        viewModel.disposables.add(viewModel.paymentManager.setCard(paymentMethodId).subscribe(() -> {
            viewModel.hideLoading();
            viewModel.successData.setValue(new Event<>(Unit.INSTANCE));
        }, new PaymentErrorConsumer<>(viewModel)));
    }
}
