package app.appointment;

import g.a.patientmodels.CardInformation;
import app.payment.PaymentGateway;

import io.reactivex.disposables.CompositeDisposable;

public final class PaymentStarter<T> implements y.b.y.d<String> {
    public final CardPaymentViewModel viewModel;

    public PaymentStarter(CardPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The key is set on the gateway before any card request. cardInformation must already be
     * assigned; a null value ends in a throw.
     */
    @Override
    public void accept(String str) {
        PaymentGateway paymentGateway = this.viewModel.paymentProcessor;
        a0.m.c.h.d(str, "publishableKey");
        paymentGateway.setPublishableKey(str);
        CompositeDisposable compositeDisposable = this.viewModel.disposables;
        PaymentGateway paymentGateway2 = this.viewModel.paymentProcessor;
        CardInformation cardInformation = this.viewModel.cardInformation;
        if (cardInformation != null) {
            y.b.b tokenRequest = paymentGateway2.createCardToken(cardInformation).j(new TokenRequester<>(this.viewModel));
            PaymentGateway paymentGateway3 = this.viewModel.paymentProcessor;
            CardInformation cardInformation2 = this.viewModel.cardInformation;
            if (cardInformation2 != null) {
                // Token submission through TokenRequester is combined with createPaymentMethod.
                // The payment method id goes to CardSummaryFormatter, errors go to
                // CardErrorHandler, and the subscription is added to the view model's disposables.
                compositeDisposable.b(tokenRequest.d(paymentGateway3.createPaymentMethod(cardInformation2)).r(new CardSummaryFormatter<>(this.viewModel), new CardErrorHandler<>(this.viewModel)));
                return;
            }
            a0.m.c.h.k("cardInformation");
            throw null;
        }
        a0.m.c.h.k("cardInformation");
        throw null;
    }
}
