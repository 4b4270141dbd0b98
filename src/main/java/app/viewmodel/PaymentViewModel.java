/*
 * Drives a payment screen. PaymentResultCallback reports each payment step's outcome to an
 * anonymous listener, which either posts a navigation event or, on success, shows loading and
 * submits the payment intent id. submitPayment$default writes the ids into the single Payment
 * object and subscribes to createPaymentIntent, sending results to PaymentIntentConsumer and
 * errors to FallbackErrorConsumer. Every subscription goes into disposables, which onCleared
 * clears.
 */
package app.viewmodel;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syrolio.webservice.entities.Payment;

import app.appointment.detail.Event;
import app.appointment.detail.ReferralStateHolder;
import app.booking2.PaymentRepository;
import app.loader.LoaderViewModel;
import app.payment.PaymentGateway;
import app.payment.PaymentResultCallback;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

public final class PaymentViewModel extends LoaderViewModel {
    public final PaymentRepository paymentManager;
    public final PaymentGateway paymentProcessor;
    public final CompositeDisposable disposables;

    public final MutableLiveData<Event<Unit>> events;
    public final LiveData<Event<Unit>> eventsLiveData;

    public final MutableLiveData<Event<Unit>> navigation;
    public final LiveData<Event<Unit>> navigationLiveData;

    /**
     * One Payment instance lives for the view model's lifetime, and each submit writes both ids on
     * it before the request.
     */
    public final Payment payment;

    public final PaymentResultCallback flowController;

    public PaymentViewModel(PaymentRepository payMngr, PaymentGateway payProcessor, ReferralStateHolder factory, CompositeDisposable disposables) {
        super();
        this.paymentManager = payMngr;
        this.paymentProcessor = payProcessor;
        this.disposables = disposables;
        this.events = new MutableLiveData<>();
        this.eventsLiveData = this.events;
        this.navigation = new MutableLiveData<>();
        this.navigationLiveData = this.navigation;
        this.payment = new Payment();

        this.flowController = new PaymentResultCallback(new PaymentResultCallback.PaymentResultListener(){
            @Override
            public void onRequiresAction() {
                // onRequiresAction and onFailure both post the same Unit event, so observers of
                // navigation cannot tell them apart from the event alone.
                PaymentViewModel.this.navigation.postValue(new Event<>(Unit.INSTANCE));
            }

            @Override
            public void onFailure() {
                PaymentViewModel.this.navigation.postValue(new Event<>(Unit.INSTANCE));
            }

            @Override
            public void onSucceeded(String paymentIntentId) {
                PaymentViewModel.this.showLoading();
                // Mask 3 sets bits 1 and 2, so activity and paymentMethodId become null and only
                // paymentIntentId reaches the Payment.
                submitPayment$default(PaymentViewModel.this, null, null, paymentIntentId, 3);
            }
        });
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with null.
    public static void submitPayment$default(PaymentViewModel viewModel, Activity activity, String paymentMethodId, String paymentIntentId, int mask) {
        activity = (mask & 1) != 0 ? null : activity;
        paymentMethodId = (mask & 2) != 0 ? null : paymentMethodId;
        paymentIntentId = (mask & 4) != 0 ? null : paymentIntentId;
        // A masked argument is still written, as null, rather than skipped.
        viewModel.payment.setPaymentMethodId(paymentMethodId);
        viewModel.payment.setPaymentIntentId(paymentIntentId);

        viewModel.disposables.add(viewModel.paymentManager.createPaymentIntent(viewModel.payment).subscribe(new PaymentIntentConsumer<>(viewModel, activity), new FallbackErrorConsumer<>(viewModel)));
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
    }
}
