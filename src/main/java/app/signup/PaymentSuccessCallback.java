/*
 * Ends PaymentActivity with RESULT_OK as soon as the observed single delivers a value. The value
 * itself is ignored.
 */
package app.signup;

import android.app.Activity;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class PaymentSuccessCallback extends SingleViewObserver<Object> {

    public final PaymentActivity activity;

    public PaymentSuccessCallback(PaymentActivity activity, ErrorHandlingView presentationHandler) {
        super(presentationHandler);
        this.activity = activity;
    }

    @Override
    public void onValue(Object o) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
