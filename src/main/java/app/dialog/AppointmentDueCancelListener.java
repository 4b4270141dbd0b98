/*
 * Cancel listener that passes a DueAppointmentDialog's cancellation on to that dialog's listener
 * field, which is read when the cancel happens rather than at construction.
 */
package app.dialog;

import android.content.DialogInterface;

public final class AppointmentDueCancelListener implements DialogInterface.OnCancelListener {
  public final DueAppointmentDialog target;

  public AppointmentDueCancelListener(DueAppointmentDialog target) {
    this.target = target;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    this.target.listener.onAppointmentDueDialogCancel();
  }
}
