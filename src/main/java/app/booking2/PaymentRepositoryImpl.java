/*
 * Implements the payment operations against PaymentApi in two ways. Each callback method wraps the
 * caller's ResponseCallback in an ApiCallbackAdapter together with the no-network listener. It
 * then starts an AsyncTask on the shared thread-pool executor and keeps that task in a field so
 * cancelAll can stop it. The Rx methods return PaymentApi streams, some with a retry policy added,
 * that deliver on the main scheduler.
 */
package app.booking2;

import android.os.AsyncTask;

import com.syrolio.webservice.entities.DcaCustomerPaymentDetail;
import com.syrolio.webservice.entities.DcaPayment;
import com.syrolio.webservice.entities.DcaSignUpPaymentDetails;
import com.syrolio.webservice.entities.DcaVoucherValidationResponse;
import com.syrolio.webservice.entities.GsonStripeToken;
import com.syrolio.webservice.entities.GsonVoucher;
import com.syrolio.webservice.entities.Payment;
import com.syrolio.webservice.entities.PaymentIntent;
import com.syrolio.webservice.entities.StripePublishableKey;

import app.lifecycle.NavigationKt;
import app.webservice.api.PaymentApi;
import app.network.rx.retry.FlowableRetryFunction;
import app.network.rx.retry.ObservableRetryFunction;
import app.ui.tags.ApiCallbackAdapter;
import app.ui.tags.NoNetworkListener;
import app.ui.tags.ResponseCallback;
import app.network.task.FetchCustomerPaymentDetailsTask;
import app.network.task.PaymentDetailsTask;
import app.network.task.SignUpPaymentDetailsTask;
import app.appointment.binding.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Single;

public class PaymentRepositoryImpl implements PaymentRepository {

    public final PaymentApi paymentApi;
    public final NoNetworkListener responseHandler;
    /**
     * Each task field keeps only the most recently started task of its kind. Starting another one
     * replaces the reference, so cancelAll can no longer reach the earlier task.
     */
    public SignUpPaymentDetailsTask signUpTask;
    public FetchCustomerPaymentDetailsTask customerPaymentTask;
    public PaymentDetailsTask paymentTask;
    public final SchedulerProvider schedulers;

    public PaymentRepositoryImpl(
            NoNetworkListener responseHandler,
            PaymentApi paymentApi,
            SchedulerProvider schedulers
    ) {
        this.responseHandler = responseHandler;
        this.paymentApi = paymentApi;
        this.schedulers = schedulers;
    }

    @Override
    public void cancelAll() {
        if (null != signUpTask) {
            signUpTask.cancel(true);
        }
        if (null != customerPaymentTask) {
            customerPaymentTask.cancel(true);
        }
        if (null != paymentTask) {
            paymentTask.cancel(true);
        }
    }

    @Override
    public io.reactivex.Completable setCard(String token) {
        // Completable.retryWhen takes a Flowable-based handler, hence FlowableRetryFunction here
        // and for the Single in fetchStripePublishableKey. validateVoucher works on an Observable
        // and therefore uses ObservableRetryFunction.
        return paymentApi.setCard(new GsonStripeToken(token))
                .retryWhen(new FlowableRetryFunction())
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public void fetchSignUpPaymentDetails(ResponseCallback<DcaSignUpPaymentDetails> callback) {
        // The task is stored before it starts, so a cancelAll that arrives right after this call
        // already sees it.
        ApiCallbackAdapter responseCallback = new ApiCallbackAdapter(callback, responseHandler);
        signUpTask = new SignUpPaymentDetailsTask(responseCallback);
        signUpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void fetchPayment(String paymentId, ResponseCallback<DcaPayment> callback) {
        ApiCallbackAdapter responseCallback = new ApiCallbackAdapter(callback, responseHandler);
        paymentTask = new PaymentDetailsTask(paymentId, responseCallback);
        paymentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public Single<PaymentIntent> createPaymentIntent(Payment payment) {
        // Creating an intent calls makeCorporatePayment, while updatePaymentIntent calls
        // makePayment. Neither adds a retry, so a failure goes straight to the subscriber.
        return paymentApi.makeCorporatePayment(payment)
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public void fetchCustomerPaymentDetail(ResponseCallback<DcaCustomerPaymentDetail> callback) {
        ApiCallbackAdapter responseCallback = new ApiCallbackAdapter(callback, responseHandler);
        customerPaymentTask = new FetchCustomerPaymentDetailsTask(responseCallback);
        customerPaymentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public Single<PaymentIntent> updatePaymentIntent(Payment payment) {
        return paymentApi.makePayment(payment)
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public Single<String> fetchStripePublishableKey() {
        // A null or empty key is filtered out and leaves the Maybe empty, so toSingle then fails
        // with NoSuchElementException instead of emitting an empty string. The retry covers only
        // the request, before the key is extracted.
        return paymentApi.getStripePublishableKey()
                .retryWhen(new FlowableRetryFunction())
                .map(key -> ((StripePublishableKey) key).getStripePublishableKey())
                .filter(key -> NavigationKt.isNotNullOrEmpty((String) key))
                .toSingle()
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public Observable<DcaVoucherValidationResponse> validateVoucher(String voucherCode, String planId) {
        // The voucher code and the plan id are sent together in one GsonVoucher body.
        return paymentApi.calculatePrice(new GsonVoucher(voucherCode, planId))
                .retryWhen(new ObservableRetryFunction())
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public void cancelTask(AsyncTask task) {
        // Delegates to TaskCanceller with this repository as the first argument.
        TaskCanceller.cancelTask(this, task);
    }
}
