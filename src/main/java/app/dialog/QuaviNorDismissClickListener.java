/*
 * Dismisses the held dialog when clicked, and does nothing if it is no longer showing.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class QuaviNorDismissClickListener implements View.OnClickListener {
   public QuaviNorDismissClickListener(QuaviNorDialog dialog) {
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
