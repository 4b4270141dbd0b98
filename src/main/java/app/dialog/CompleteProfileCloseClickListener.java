/*
 * Dismisses the complete-your-profile dialog on click, but only while it is showing, so clicks
 * after dismissal do nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class CompleteProfileCloseClickListener implements View.OnClickListener {
   public CompleteProfileCloseClickListener(CompleteYourProfileDialog dialog) {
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
