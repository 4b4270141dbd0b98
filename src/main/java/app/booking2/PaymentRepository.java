/*
 * Contract for payment operations that mixes two styles. Callback methods return nothing and
 * report through a ResponseCallback, while the other methods return RxJava types. Extending
 * Cancellable gives callers a way to stop outstanding callback-based work.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaCustomerPaymentDetail;
import com.syrolio.webservice.entities.DcaPayment;
import com.syrolio.webservice.entities.DcaSignUpPaymentDetails;
import com.syrolio.webservice.entities.DcaVoucherValidationResponse;
import com.syrolio.webservice.entities.Payment;
import com.syrolio.webservice.entities.PaymentIntent;

import app.ui.tags.ResponseCallback;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface PaymentRepository extends Cancellable {
    io.reactivex.Completable setCard(String token);

    void fetchSignUpPaymentDetails(ResponseCallback<DcaSignUpPaymentDetails> callback);

    void fetchPayment(String uuid, ResponseCallback<DcaPayment> callback);

    Single<PaymentIntent> createPaymentIntent(Payment payment);

    void fetchCustomerPaymentDetail(ResponseCallback<DcaCustomerPaymentDetail> callback);

    Single<PaymentIntent> updatePaymentIntent(Payment payment);

    Single<String> fetchStripePublishableKey();

    Observable<DcaVoucherValidationResponse> validateVoucher(String code, String planId);
}
