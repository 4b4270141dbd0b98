package app.viewmodel;

import app.payment.PaymentGateway;

import a0.m.c.h;

/**
 * Passes the received publishable key to the payment gateway.
 *
 */
public final class PublishableKeyConsumer<T> implements y.b.y.d {
  public final PaymentViewModel viewModel;

  @Override
  public void accept(Object value) {
    String publishableKey = (String) value;
    PaymentGateway paymentProcessor = viewModel.paymentProcessor;
    h.d(publishableKey, "publishableKey");
    paymentProcessor.setPublishableKey(publishableKey);
  }

  public PublishableKeyConsumer(PaymentViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
