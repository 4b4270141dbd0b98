/*
 * Failure handler for sign-up submission. It records completion as "General server error" before
 * showing the general server error to the user.
 */
package app.auth;

import app.functional.ValueConsumer;

public final class SignUpServerErrorConsumer implements ValueConsumer {
   public final SignUpActivity activity;

   public SignUpServerErrorConsumer(SignUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      SignUpActivity signUp = this.activity;
      signUp.trackSignUpCompleted("General server error");
      signUp.showGeneralServerError();
   }
}
