/*
 * The back click only asks SignUpActivity to recompute its continue button; no navigation happens
 * here.
 */
package app.auth;

import android.view.View;

public final class SignUpBackClickListener implements View.OnClickListener {
   public final SignUpActivity activity;

   public SignUpBackClickListener(SignUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.updateContinueButton();
   }
}
