// Stand-in for the Stripe Android payments SDK (not served): the callback of a card token request.
package com.stripe.android;

import com.stripe.android.model.Token;

public interface TokenCallback {

    void onError(Exception error);

    void onSuccess(Token token);
}
