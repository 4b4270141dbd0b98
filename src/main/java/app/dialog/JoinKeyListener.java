/*
 * Handles the back key on the join dialog like the go-back button: dismiss if showing, then notify
 * the listener with the appointment.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class JoinKeyListener implements DialogInterface.OnKeyListener {
   public JoinKeyListener(JoinAppointmentDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
      JoinAppointmentDialog joinDialog = this.dialog;
      // 4 is KeyEvent.KEYCODE_BACK; there is no action check, so both the down and up events reach
      // this branch. Returning false lets default handling continue.
      if (keyCode == 4) {
         if (joinDialog.isShowing()) {
            joinDialog.dismiss();
         }

         joinDialog.listener.onJoinGoBackButtonClicked(joinDialog.appointment);
      }

      return false;
   }

   public final JoinAppointmentDialog dialog;
}
