/*
 * Bridges the payment library's payment-method callback to an RxJava single, so the created
 * method's ID is emitted as the value and any failure as an error.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.model.PaymentMethod;

import io.reactivex.SingleEmitter;

public final class PaymentMethodCallback implements ApiResultCallback<PaymentMethod> {
    public final SingleEmitter singleSubscriber;

    public PaymentMethodCallback(SingleEmitter singleSubscriber) {
        this.singleSubscriber = singleSubscriber;
    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        SingleEmitter subscriber = this.singleSubscriber;
        // Only the message is kept, so the original exception's type and stack trace do not reach
        // downstream subscribers.
        Throwable throwable = new Throwable(e.getMessage());
        subscriber.onError(throwable);
    }

    @Override
    public void onSuccess(PaymentMethod paymentMethod) {
        Intrinsics.checkParameterIsNotNull(paymentMethod, "paymentMethod");
        final String paymentMethodId = paymentMethod.id;
        // A method without an ID is reported as an error rather than being emitted as null.
        if (paymentMethodId != null) {
            this.singleSubscriber.onSuccess(paymentMethodId);
        } else {
            SingleEmitter subscriber = this.singleSubscriber;
            Throwable throwable = new Throwable("paymentMethodId is null");
            subscriber.onError(throwable);
        }
    }
}
