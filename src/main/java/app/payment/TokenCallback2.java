/*
 * Adapts the payment library's token callback to an RxJava single, emitting the created token's ID
 * on success.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import com.stripe.android.TokenCallback;
import com.stripe.android.model.Token;

import io.reactivex.SingleEmitter;

public final class TokenCallback2 implements TokenCallback {
    public final SingleEmitter singleSubscriber;
    public TokenCallback2(SingleEmitter singleSubscriber) {
        this.singleSubscriber = singleSubscriber;
    }


    @Override
    public void onError(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        SingleEmitter subscriber = this.singleSubscriber;
        // The exception is kept as the cause, so its type and stack trace stay reachable
        // downstream, unlike PaymentMethodCallback, which keeps only the message.
        Throwable throwable = new Throwable(e);
        subscriber.onError(throwable);
    }

    @Override
    public void onSuccess(Token token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        SingleEmitter subscriber = this.singleSubscriber;
        String tokenId = token.getId();
        subscriber.onSuccess(tokenId);
    }
}
