/*
 * Confirms leaving sign-up. If the verification dialog is showing, it is dismissed and a
 * confirmed-exit event is logged. Navigation to login or welcome then happens in every case, using
 * the co-branding manager and the flags true and false.
 */
package app.auth;

import android.app.Dialog;
import android.view.View;

import app.booking2.AmplitudeTracker;
import app.lifecycle.NavigationKt;

public final class SignUpExitConfirmClickListener implements View.OnClickListener {
   public final SignUpActivity activity;

   public SignUpExitConfirmClickListener(SignUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SignUpActivity signUp = this.activity;
      Dialog dialog = signUp.verificationDialog;
      if(dialog != null && dialog.isShowing()) {
         AmplitudeTracker tracker = signUp.eventTracker;
         tracker.logEvent2(signUp.termsCache.start("patient - sign up - confirmed exit").build());
         signUp.verificationDialog.dismiss();
      }

      NavigationKt.openLoginOrWelcome(signUp, signUp.coBrandingManager, true, false);
   }
}
