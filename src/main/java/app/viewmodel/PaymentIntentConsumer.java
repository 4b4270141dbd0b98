package app.viewmodel;

import android.app.Activity;

import com.syrolio.webservice.entities.PaymentIntent;

import kotlin.Unit;

import app.appointment.detail.Event;

public final class PaymentIntentConsumer<T> implements y.b.y.d {
  public final PaymentViewModel viewModel;
  public final Activity activity;

  @Override
  public void accept(Object value) {
    PaymentIntent paymentIntent = (PaymentIntent) value;
    // Authentication needs an Activity, so without one the error is shown instead of continuing.
    if (paymentIntent.getRequiresAction()) {
      Activity currentActivity = activity;
      if (currentActivity != null) {
        viewModel.paymentProcessor.authenticateActivity(currentActivity, paymentIntent.getClientSecret());
      } else {
        viewModel.showError();
      }
    } else {
      // No action is needed, so a Unit Event is passed to the view model's events.
      viewModel.events.j(new Event(Unit.a));
    }
  }

  public PaymentIntentConsumer(PaymentViewModel viewModel, Activity activity) {
    this.viewModel = viewModel;
    this.activity = activity;
  }
}
