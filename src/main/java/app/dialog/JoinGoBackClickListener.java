/*
 * Dismisses the join dialog if it is showing, then always tells its listener that go back was
 * pressed, passing the dialog's appointment.
 */
package app.dialog;

import android.view.View;

public final class JoinGoBackClickListener implements View.OnClickListener {
   public JoinGoBackClickListener(JoinAppointmentDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      JoinAppointmentDialog joinDialog = this.dialog;
      if (joinDialog.isShowing()) {
         joinDialog.dismiss();
      }

      joinDialog.listener.onJoinGoBackButtonClicked(joinDialog.appointment);
   }

   public final JoinAppointmentDialog dialog;
}
