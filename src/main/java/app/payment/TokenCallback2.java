package app.payment;

import a0.m.c.Intrinsics;

import com.stripe.android.TokenCallback;
import com.stripe.android.model.Token;

import y.b.r;

/**
 * Token counterpart of PaymentMethodCallback. It completes the subscriber once, with the token id
 * or an error.
 */
public final class TokenCallback2 implements TokenCallback {
    public final r singleSubscriber;
    public TokenCallback2(r singleSubscriber) {
        this.singleSubscriber = singleSubscriber;
    }


    @Override
    public void onError(Exception e) {
        Intrinsics.e(e, "e");
        r subscriber = this.singleSubscriber;
        // Keeps the Stripe exception as the cause, so its type and stack trace stay reachable.
        Throwable throwable = new Throwable(e);
        ((y.b.z.e.f.a.a_2) subscriber).a(throwable);
    }

    @Override
    public void onSuccess(Token token) {
        Intrinsics.e(token, "token");
        r subscriber = this.singleSubscriber;
        // Passed on with no null check, unlike the id in PaymentMethodCallback.
        String tokenId = token.getId();
        ((y.b.z.e.f.a.a_2) subscriber).b(tokenId);
    }
}
