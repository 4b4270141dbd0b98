/*
 * On close, dismisses the join dialog if it is still showing, then always reports the close to the
 * dialog's listener with its appointment, even when the dialog was already gone.
 */
package app.dialog;

import android.view.View;

public final class JoinCloseClickListener implements View.OnClickListener {
   public JoinCloseClickListener(JoinAppointmentDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      JoinAppointmentDialog joinDialog = this.dialog;
      if (joinDialog.isShowing()) {
         joinDialog.dismiss();
      }

      joinDialog.listener.onJoinCloseButtonClicked(joinDialog.appointment);
   }

   public final JoinAppointmentDialog dialog;
}
