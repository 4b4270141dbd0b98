/*
 * Click listener that reports a go-back tap to the DueAppointmentDialog's listener; the dialog is
 * not dismissed here.
 */
package app.dialog;

import android.view.View;

public final class AppointmentDueGoBackClickListener implements View.OnClickListener {
  public final DueAppointmentDialog target;

  public AppointmentDueGoBackClickListener(DueAppointmentDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    this.target.listener.onAppointmentDueDialogGoBackClick();
  }
}
