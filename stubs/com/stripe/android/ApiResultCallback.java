// Stand-in for the Stripe Android payments SDK (not served): the result callback its calls answer.
package com.stripe.android;

public interface ApiResultCallback<ResultType> {

    void onSuccess(ResultType result);

    void onError(Exception e);
}
