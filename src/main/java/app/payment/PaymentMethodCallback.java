package app.payment;

import a0.m.c.Intrinsics;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.model.PaymentMethod;

import y.b.r;

/**
 * Completes the subscriber exactly once, either with the payment method id or with an error.
 */
public final class PaymentMethodCallback implements ApiResultCallback<PaymentMethod> {
    public final r singleSubscriber;

    public PaymentMethodCallback(r singleSubscriber) {
        this.singleSubscriber = singleSubscriber;
    }

    @Override
    public void onError(Exception e) {
        Intrinsics.e(e, "e");
        r subscriber = this.singleSubscriber;
        // Only the message is kept. The original exception type and stack trace are lost, unlike
        // in TokenCallback2.
        Throwable throwable = new Throwable(e.getMessage());
        ((y.b.z.e.f.a.a_2) subscriber).a(throwable);
    }

    @Override
    public void onSuccess(PaymentMethod paymentMethod) {
        Intrinsics.e(paymentMethod, "paymentMethod");
        final String paymentMethodId = paymentMethod.id;
        // A missing id is reported as an error, so the subscriber never receives null.
        if (paymentMethodId != null) {
            ((y.b.z.e.f.a.a_2) this.singleSubscriber).b(paymentMethodId);
        } else {
            r subscriber = this.singleSubscriber;
            Throwable throwable = new Throwable("paymentMethodId is null");
            ((y.b.z.e.f.a.a_2) subscriber).a(throwable);
        }
    }
}
