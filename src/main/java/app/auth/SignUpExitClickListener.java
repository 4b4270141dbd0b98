/*
 * On the sign-up exit button, logs the clicked-exit analytics event and then asks the activity to
 * show its cancel dialog. The event is therefore recorded before the user either confirms or
 * cancels.
 */
package app.auth;

import android.view.View;

import app.booking2.AmplitudeTracker;

public final class SignUpExitClickListener implements View.OnClickListener {
   public final SignUpActivity activity;

   public SignUpExitClickListener(SignUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SignUpActivity signUp = this.activity;
      AmplitudeTracker tracker = signUp.eventTracker;
      tracker.logEvent2(signUp.termsCache.start("patient - sign up - clicked 'exit'").build());
      signUp.showCancelDialog();
   }
}
