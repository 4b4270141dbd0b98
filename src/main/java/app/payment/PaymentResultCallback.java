/*
 * Turns the payment library's payment-intent result into exactly one of three listener calls:
 * success with the intent ID, action required, or failure.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

public final class PaymentResultCallback implements ApiResultCallback<PaymentIntentResult> {
    public final PaymentResultListener listener;

    public PaymentResultCallback(PaymentResultListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onError(final Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        String msg = "[onError] " + e;
        // Every error reaches the listener as a bare onFailure call that carries no exception
        // details.
        this.listener.onFailure();
    }

    @Override
    public void onSuccess(PaymentIntentResult result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        final PaymentIntent paymentIntent = result.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(paymentIntent, "result.intent");
        StripeIntent.Status status = paymentIntent.getStatus();
        // Dispatch uses the status enum's ordinal: 3 goes to onSucceeded and 4 to
        // onRequiresAction, while a null status or any other ordinal falls through to onFailure.
        // Reordering the library's enum would change which branch runs.
        if (status != null) {
            int ordinal = status.ordinal();
            if (ordinal == 3) {
                listener.onSucceeded(paymentIntent.getId());
                return;
            }
            if (ordinal == 4) {
                listener.onRequiresAction();
                return;
            }
        }
        String msg = "PaymentIntent status not handled: " + paymentIntent.getStatus();
        this.listener.onFailure();
    }

    /**
     * Each result delivered to the callback produces exactly one of these calls.
     */
    public interface PaymentResultListener {
        void onSucceeded(String paymentInfo);
        void onRequiresAction();
        void onFailure();
    }
}
