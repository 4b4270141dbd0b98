/*
 * Observer for a single-value request that ignores whatever value arrives and restarts the main
 * activity with the action extra set to actionGetStarted. Errors are left to SingleViewObserver
 * with the given ErrorHandlingView.
 */
package app.auth;

import android.os.Bundle;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class GetStartedObserver extends SingleViewObserver<Object> {

    public final SignUpActivity2 activity;

    public GetStartedObserver(SignUpActivity2 signUpActivity2, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        activity = signUpActivity2;
    }

    @Override
    public void onValue(Object obj) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "actionGetStarted");
        NavigationKt.restartMainActivity(activity, bundle);
    }
}
