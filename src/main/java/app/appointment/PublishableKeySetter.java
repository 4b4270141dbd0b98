/*
 * Consumer that sets an incoming publishable key on the FollowUpPaymentViewModel's gateway; a null
 * key fails the null check before anything is set.
 */
package app.appointment;

import app.payment.PaymentGateway;

public final class PublishableKeySetter<T> implements io.reactivex.functions.Consumer<String> {
    public final FollowUpPaymentViewModel viewModel;

    public PublishableKeySetter(FollowUpPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(String str) {
        PaymentGateway paymentGateway = this.viewModel.paymentProcessor;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(str, "publishableKey");
        paymentGateway.setPublishableKey(str);
    }
}
