/*
 * Click listener that hands the DueAppointmentDialog's appointment to its listener's join
 * callback; both fields are read from the dialog at click time.
 */
package app.dialog;

import android.view.View;

public final class AppointmentDueJoinClickListener implements View.OnClickListener {
  public final DueAppointmentDialog target;

  public AppointmentDueJoinClickListener(DueAppointmentDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    DueAppointmentDialog dialog = this.target;
    dialog.listener.onAppointmentDueDialogJoinClick(dialog.appointment);
  }
}
