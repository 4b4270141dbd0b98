/*
 * Success callback for the payment-intent update in startPayment. An intent that needs no action
 * posts a success Event. One that does goes to authenticateFragment with its client secret when a
 * fragment was given. Otherwise showRefreshing is called.
 */
package app.appointment;

import androidx.fragment.app.Fragment;

import app.appointment.detail.Event;

import com.syrolio.webservice.entities.PaymentIntent;

import kotlin.Unit;

public final class FollowUpPaymentHandler<T> implements io.reactivex.functions.Consumer<PaymentIntent> {
    public final Fragment fragment;
    public final FollowUpPaymentViewModel viewModel;

    public FollowUpPaymentHandler(FollowUpPaymentViewModel viewModel, Fragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void accept(PaymentIntent paymentIntent) {
        if (!paymentIntent.getRequiresAction()) {
            this.viewModel.successData.postValue(new Event<>(Unit.INSTANCE));
        } else if (this.fragment != null) {
            this.viewModel.paymentProcessor.authenticateFragment(this.fragment, paymentIntent.getClientSecret());
        } else {
            this.viewModel.showRefreshing();
        }
    }
}
