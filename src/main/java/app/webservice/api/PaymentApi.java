/*
 * Payment endpoints: card setup and price calculation each post a body, and a GET fetches the
 * publishable key. Two POSTs with the same Payment body create a PaymentIntent, one on the signup
 * path and one on the appointment path. Return types differ: Completable for card setup,
 * Observable for price calculation, and Single for the rest.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaVoucherValidationResponse;
import com.syrolio.webservice.entities.GsonStripeToken;
import com.syrolio.webservice.entities.GsonVoucher;
import com.syrolio.webservice.entities.Payment;
import com.syrolio.webservice.entities.PaymentIntent;
import com.syrolio.webservice.entities.StripePublishableKey;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PaymentApi {

    @POST("patient/payment/setCard/v2")
    Completable setCard(@Body GsonStripeToken token);

    @POST("patient/appointment/calculatePrice")
    Observable<DcaVoucherValidationResponse> calculatePrice(@Body GsonVoucher voucher);

    @GET("patient/payment/stripePublishableKey")
    Single<StripePublishableKey> getStripePublishableKey();

    @POST("patient/signup/corporateMakePayment")
    Single<PaymentIntent> makeCorporatePayment(@Body Payment payment);

    @POST("patient/appointment/makePayment")
    Single<PaymentIntent> makePayment(@Body Payment payment);
}
