/*
 * Dismisses the dialog if it is showing, then finishes the activity held as its callback.
 */
package app.dialog;

import android.view.View;

import com.syrolio.activities.profile.QuaviNorActivity;

public final class QuaviNorFinishClickListener implements View.OnClickListener {
   public QuaviNorFinishClickListener(QuaviNorDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // The callback must be a QuaviNorActivity, or the cast throws ClassCastException; finish
      // runs even when the dialog was already dismissed.
      QuaviNorDialog prefDialog = this.dialog;
      if (prefDialog.isShowing()) {
         prefDialog.dismiss();
      }

      ((QuaviNorActivity)prefDialog.callback).finish();
   }

   public final QuaviNorDialog dialog;
}
