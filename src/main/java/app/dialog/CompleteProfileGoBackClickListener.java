/*
 * Click handler for the go-back button: it dismisses the dialog if it is still showing, and has no
 * other effect.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class CompleteProfileGoBackClickListener implements View.OnClickListener {
   public CompleteProfileGoBackClickListener(CompleteYourProfileDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Dialog target = this.dialog;
      if (target.isShowing()) {
         target.dismiss();
      }

   }

   public final CompleteYourProfileDialog dialog;
}
