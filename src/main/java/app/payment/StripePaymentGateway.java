/*
 * Implements the gateway with the Stripe Android client, held in a field that stays null until
 * setPublishableKey creates it. Every other method reads that field and throws an
 * uninitialized-property exception while it is unset, so the key must be set first. Card tokens
 * and payment methods are returned as lazy singles: card data is packed into request objects at
 * once, but the network call starts only on subscription, once per subscriber. Authentication is
 * started from a fragment or activity, and its outcome must later be passed through
 * handleActivityResult to a PaymentResultCallback.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.PaymentMethodCreateParams;

import g.a.patientmodels.CardInformation;

import io.reactivex.Single;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;

public final class StripePaymentGateway implements PaymentGateway {

    public final Context context;
    /**
     * Read fresh at each call or subscription, so a key set after a single is created but before
     * it is subscribed is still used.
     */
    public Stripe stripe;


    public StripePaymentGateway(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public void handleActivityResult(int requestCode, Intent data, PaymentResultCallback paymentApiResult) {
        Intrinsics.checkParameterIsNotNull(paymentApiResult, "paymentApiResult");
        Stripe stripe = this.stripe;
        if (stripe != null) {
            // Passes on the request code and data so the client can match them to an earlier
            // authenticatePayment call and report to paymentApiResult.
            stripe.onPaymentResult(requestCode, data, paymentApiResult);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stripe");
            throw null;
        }
    }



    public Single<String> createCardToken(CardInformation cardInformation) {
        Intrinsics.checkParameterIsNotNull(cardInformation, "cardInformation");
        // The Card is built when this method is called, before any subscription, so every
        // subscriber sends the same card details.
        Card card = new Card.Builder(cardInformation.cardNumber, cardInformation.expiryMonth, cardInformation.expiryYear, cardInformation.cvvNumber).build();
        Intrinsics.checkExpressionValueIsNotNull(card, "Card.Builder(\n          \u2026vNumber\n        ).build()");
        // Deferred: nothing reaches Stripe until subscription, and each subscriber starts its own
        // token request.
        Single<String> single = new SingleCreate<>(new SingleOnSubscribe<String>() {
            @Override
            public final void subscribe(SingleEmitter<String> singleSubscriber) {
                Intrinsics.checkParameterIsNotNull(singleSubscriber, "singleSubscriber");
                Stripe stripe = StripePaymentGateway.this.stripe;
                if (stripe != null) {
                    // TokenCallback2 completes the single with the token ID or an error.
                    stripe.createToken(card, new TokenCallback2(singleSubscriber));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stripe");
                    throw null;
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { singleSu\u2026             })\n        }");
        return single;
    }

    public void setPublishableKey(String publishableKey) {
        Intrinsics.checkParameterIsNotNull(publishableKey, "publishableKey");
        // Replaces any earlier client, so later calls and subscriptions use the new key.
        this.stripe = new Stripe(context, publishableKey);
    }

    public Single<String> createPaymentMethod(CardInformation cardInformation) {
        Intrinsics.checkParameterIsNotNull(cardInformation, "cardInformation");
        PaymentMethodCreateParams.Card cardparams = new PaymentMethodCreateParams.Card.Builder()
                .setNumber(cardInformation.cardNumber)
                .setExpiryMonth(cardInformation.expiryMonth)
                .setExpiryYear(cardInformation.expiryYear)
                .setCvc(cardInformation.cvvNumber)
                .build();
        Intrinsics.checkExpressionValueIsNotNull(cardparams, "PaymentMethodCreateParam\u2026mation.cvvNumber).build()");
        // Passing null as the second argument builds the params from the card data alone.
        PaymentMethodCreateParams params = PaymentMethodCreateParams.create(cardparams, null);
        Intrinsics.checkExpressionValueIsNotNull(params, "PaymentMethodCreateParams.create(card, null)");

        Single<String> single = new SingleCreate<>(new SingleOnSubscribe<String>() {
            @Override
            public final void subscribe(SingleEmitter<String> singleSubscriber) {
                Intrinsics.checkParameterIsNotNull(singleSubscriber, "singleSubscriber");
                Stripe stripe = StripePaymentGateway.this.stripe;
                if (stripe != null) {
                    // PaymentMethodCallback emits the new method's ID, or an error when the
                    // request fails or returns no ID.
                    stripe.createPaymentMethod(params, new PaymentMethodCallback(singleSubscriber));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stripe");
                    throw null;
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { singleSu\u2026\n            })\n        }");
        return single;
    }

    @Override
    public void authenticateFragment(Fragment fragment, String clientSecret) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(clientSecret, "clientSecret");
        Stripe stripe = this.stripe;
        if (stripe != null) {
            // Authentication continues outside this call; its result returns through the host's
            // activity result and must be handed to handleActivityResult.
            stripe.authenticatePayment(fragment, clientSecret);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stripe");
            throw null;
        }
    }

    @Override
    public void authenticateActivity(Activity activity, String clientSecret) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(clientSecret, "clientSecret");
        Stripe stripe = this.stripe;
        if (stripe != null) {
            stripe.authenticatePayment(activity, clientSecret);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stripe");
            throw null;
        }
    }
}
