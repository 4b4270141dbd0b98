/*
 * On a successful value, restarts the main activity from sign-up with a bundle whose "action"
 * entry is "actionGetStarted". The delivered value itself is ignored, and only the success path is
 * handled here.
 */
package app.auth;

import android.os.Bundle;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;
import app.lifecycle.NavigationKt;

public class GetStartedCallback extends SingleViewObserver<Object> {
   public final SignUpActivity activity;

   public GetStartedCallback(SignUpActivity activity, ErrorHandlingView view) {
      super(view);
      this.activity = activity;
   }

   @Override
   public void onValue(Object value) {
      Bundle bundle = new Bundle();
      bundle.putString("action", "actionGetStarted");
      NavigationKt.restartMainActivity(this.activity, bundle);
   }
}
