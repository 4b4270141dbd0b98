/*
 * Dismisses the held doctor overlay dialog when clicked, and skips the call if the dialog is no
 * longer showing.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissOnClickListener implements View.OnClickListener {
   public DialogDismissOnClickListener(DoctorOverlayDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Dialog target = this.dialog;
      if (target.isShowing()) {
         target.dismiss();
      }

   }

   public final DoctorOverlayDialog dialog;
}
