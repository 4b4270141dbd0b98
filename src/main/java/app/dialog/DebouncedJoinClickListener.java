/*
 * Join handler for JoinAppointmentDialog that hands its interval to the DebouncedClickListener
 * superclass. When onDebouncedClick runs, it closes the dialog if it is still showing and reports
 * the appointment to the dialog's listener even when the dialog was already closed.
 */
package app.dialog;

import android.view.View;

import app.appointment.binding.DebouncedClickListener;

public class DebouncedJoinClickListener extends DebouncedClickListener {
  public final JoinAppointmentDialog dialog;

  public DebouncedJoinClickListener(JoinAppointmentDialog dialog, long debounceMillis) {
    super(debounceMillis);
    this.dialog = dialog;
  }

  @Override
  public void onDebouncedClick(View view) {
    if (this.dialog.isShowing()) {
      this.dialog.dismiss();
    }
    this.dialog.listener.onJoinButtonClicked(this.dialog.appointment);
  }
}
