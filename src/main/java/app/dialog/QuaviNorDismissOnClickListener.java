/*
 * Click handler that dismisses its dialog while it is showing and has no effect once the dialog is
 * closed.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class QuaviNorDismissOnClickListener implements View.OnClickListener {
   public QuaviNorDismissOnClickListener(QuaviNorDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Dialog target = this.dialog;
      if (target.isShowing()) {
         target.dismiss();
      }

   }

   public final QuaviNorDialog dialog;
}
