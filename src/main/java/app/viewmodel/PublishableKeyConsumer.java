/*
 * Receives the publishable key emitted by a stream and passes it to the view model's payment
 * gateway; a null key makes the Kotlin null check throw before setPublishableKey is reached.
 */
package app.viewmodel;

import app.payment.PaymentGateway;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the received publishable key to the payment gateway.
 *
 */
public final class PublishableKeyConsumer<T> implements io.reactivex.functions.Consumer {
  public final PaymentViewModel viewModel;

  @Override
  public void accept(Object value) {
    String publishableKey = (String) value;
    PaymentGateway paymentProcessor = viewModel.paymentProcessor;
    Intrinsics.checkExpressionValueIsNotNull(publishableKey, "publishableKey");
    paymentProcessor.setPublishableKey(publishableKey);
  }

  public PublishableKeyConsumer(PaymentViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
