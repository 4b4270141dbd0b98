package app.appointment;

import app.payment.PaymentGateway;

public final class PublishableKeySetter<T> implements y.b.y.d<String> {
    public final FollowUpPaymentViewModel viewModel;

    public PublishableKeySetter(FollowUpPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Hands each emitted publishable key to the follow-up view model's payment gateway.
     */
    @Override
    public void accept(String str) {
        PaymentGateway paymentGateway = this.viewModel.paymentProcessor;
        a0.m.c.h.d(str, "publishableKey");
        paymentGateway.setPublishableKey(str);
    }
}
