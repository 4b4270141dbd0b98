// Stand-in for the Stripe Android payments SDK (not served). It reaches no payment network and shows
// no payment screen: every request answers unpaid (an error), unless a test has set an answer with
// setTestAnswers first.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.stripe.android.model.Card;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.model.Token;

public class Stripe {

    private static String testTokenId;
    private static String testPaymentMethodId;
    private static String testPaymentIntentId;

    private final Context context;
    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.context = context;
        this.publishableKey = publishableKey;
    }

    /**
     * For tests only: the token, payment method and paid payment intent ids that later requests
     * answer with. A null id keeps that request unpaid.
     */
    public static void setTestAnswers(String tokenId, String paymentMethodId, String paymentIntentId) {
        testTokenId = tokenId;
        testPaymentMethodId = paymentMethodId;
        testPaymentIntentId = paymentIntentId;
    }

    public void createToken(Card card, TokenCallback callback) {
        if (testTokenId == null) {
            callback.onError(unpaid());
        } else {
            callback.onSuccess(new Token(testTokenId));
        }
    }

    public void createPaymentMethod(PaymentMethodCreateParams params, ApiResultCallback<PaymentMethod> callback) {
        if (testPaymentMethodId == null) {
            callback.onError(unpaid());
        } else {
            callback.onSuccess(new PaymentMethod(testPaymentMethodId));
        }
    }

    /** No authentication screen exists here; the outcome is given by onPaymentResult. */
    public void authenticatePayment(Activity activity, String clientSecret) {
    }

    public void authenticatePayment(Fragment fragment, String clientSecret) {
    }

    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (testPaymentIntentId == null) {
            callback.onError(unpaid());
        } else {
            callback.onSuccess(new PaymentIntentResult(new PaymentIntent(testPaymentIntentId, StripeIntent.Status.Succeeded)));
        }
        return true;
    }

    private Exception unpaid() {
        return new Exception("Payments are not available: the request was not paid");
    }
}
