/*
 * Abstracts card payments: turning card details into a token or payment method asynchronously, and
 * running payment authentication whose outcome comes back through an activity result.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import g.a.patientmodels.CardInformation;

import io.reactivex.Single;

/**
 * Gateway for making payment calls
 */


public interface PaymentGateway {

    Single<String> createCardToken(CardInformation cardInformation);

    void setPublishableKey(String key);

    void authenticateFragment(Fragment fragment, String clientSecret);

    void authenticateActivity(Activity activity, String clientSecret);

    /**
     * Routes the activity result that follows authentication to the given callback.
     */
    void handleActivityResult(int requestCode, Intent data, PaymentResultCallback paymentApiResult);

    Single<String> createPaymentMethod(CardInformation cardInformation);
}
