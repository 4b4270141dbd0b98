/*
 * First step of the card chain, run with the publishable key. It sets the key on the gateway,
 * turns cardInformation into a card token and stores it through TokenRequester, then creates a
 * payment method. The resulting id goes to CardSummaryFormatter and any error to CardErrorHandler.
 */
package app.appointment;

import g.a.patientmodels.CardInformation;
import app.payment.PaymentGateway;

import io.reactivex.disposables.CompositeDisposable;

public final class PaymentStarter<T> implements io.reactivex.functions.Consumer<String> {
    public final CardPaymentViewModel viewModel;

    public PaymentStarter(CardPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(String str) {
        PaymentGateway paymentGateway = this.viewModel.paymentProcessor;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(str, "publishableKey");
        paymentGateway.setPublishableKey(str);
        CompositeDisposable compositeDisposable = this.viewModel.disposables;
        PaymentGateway paymentGateway2 = this.viewModel.paymentProcessor;
        CardInformation cardInformation = this.viewModel.cardInformation;
        // cardInformation must be set before this runs; a null at either read throws instead of
        // subscribing.
        if (cardInformation != null) {
            io.reactivex.Completable tokenRequest = paymentGateway2.createCardToken(cardInformation).flatMapCompletable(new TokenRequester<>(this.viewModel));
            PaymentGateway paymentGateway3 = this.viewModel.paymentProcessor;
            CardInformation cardInformation2 = this.viewModel.cardInformation;
            if (cardInformation2 != null) {
                // andThen subscribes to the payment-method request only after the card is saved,
                // and the subscription is held in disposables so onCleared ends it.
                compositeDisposable.add(tokenRequest.andThen(paymentGateway3.createPaymentMethod(cardInformation2)).subscribe(new CardSummaryFormatter<>(this.viewModel), new CardErrorHandler<>(this.viewModel)));
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardInformation");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardInformation");
        throw null;
    }
}
