/*
 * On any value, marks on SignUpActivity that the phone is entered and then refreshes the continue
 * button, so the refresh sees the new flag.
 */
package app.auth;

import app.functional.ValueConsumer;

public final class SignUpReadyConsumer implements ValueConsumer {
   public final SignUpActivity activity;

   public SignUpReadyConsumer(SignUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      SignUpActivity signUp = this.activity;
      signUp.phoneEntered = true;
      signUp.updateContinueButton();
   }
}
