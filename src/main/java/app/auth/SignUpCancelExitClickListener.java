/*
 * Handles the cancel choice in the exit confirmation. When the verification dialog exists and is
 * showing, an analytics event is logged and the dialog is dismissed. Otherwise the click is
 * ignored and no event is logged.
 */
package app.auth;

import android.app.Dialog;
import android.view.View;

import app.booking2.AmplitudeTracker;

public final class SignUpCancelExitClickListener implements View.OnClickListener {
   public final SignUpActivity activity;

   public SignUpCancelExitClickListener(SignUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SignUpActivity signUp = this.activity;
      Dialog dialog = signUp.verificationDialog;
      if(dialog != null && dialog.isShowing()) {
         AmplitudeTracker tracker = signUp.eventTracker;
         tracker.logEvent2(signUp.termsCache.start("patient - sign up - cancelled exit").build());
         signUp.verificationDialog.dismiss();
      }

   }
}
