/*
 * A click only asks the sign-up screen to refresh its continue button; nothing is sent from here.
 */
package app.auth;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
   public final SignUpActivity presenter;

   @Override
   public final void onClick(View it) {
      this.presenter.updateContinueButton();
   }

   public SubmitClickListener(SignUpActivity presenter) {
      this.presenter = presenter;
   }
}
