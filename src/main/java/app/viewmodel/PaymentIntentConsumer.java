/*
 * Handles a payment intent emitted by a stream for PaymentViewModel. If the intent requires
 * action, it starts authentication against the given activity using the intent's client secret. If
 * no activity was supplied in that case, it calls showRefreshing instead. An intent that needs no
 * action posts a Unit event on the view model's events stream.
 */
package app.viewmodel;

import android.app.Activity;

import com.syrolio.webservice.entities.PaymentIntent;

import kotlin.Unit;

import app.appointment.detail.Event;

public final class PaymentIntentConsumer<T> implements io.reactivex.functions.Consumer {
  public final PaymentViewModel viewModel;
  public final Activity activity;

  @Override
  public void accept(Object value) {
    PaymentIntent paymentIntent = (PaymentIntent) value;
    if (paymentIntent.getRequiresAction()) {
      Activity currentActivity = activity;
      if (currentActivity != null) {
        viewModel.paymentProcessor.authenticateActivity(currentActivity, paymentIntent.getClientSecret());
      } else {
        viewModel.showRefreshing();
      }
    } else {
      viewModel.events.postValue(new Event(Unit.INSTANCE));
    }
  }

  public PaymentIntentConsumer(PaymentViewModel viewModel, Activity activity) {
    this.viewModel = viewModel;
    this.activity = activity;
  }
}
