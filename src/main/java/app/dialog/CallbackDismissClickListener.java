/*
 * Click listener that runs the EndConsultationDialog's consultation callback, drops the dialog's
 * reference to it, and then dismisses, so the callback runs before the dialog closes.
 */
package app.dialog;

import android.view.View;

public final class CallbackDismissClickListener implements View.OnClickListener {
  public final EndConsultationDialog target;

  public CallbackDismissClickListener(EndConsultationDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    EndConsultationDialog dialog = this.target;
    dialog.consultationListener.invoke();
    dialog.consultationListener = null;
    dialog.dismiss();
  }
}
