package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
  public final AskPermissionDialog target;

  public ConfirmClickListener(AskPermissionDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    AskPermissionDialog dialog = this.target;
    // Dismissed before notifying; alternateConfirm picks which of the two listener callbacks runs.
    dialog.dismiss();
    if (dialog.alternateConfirm) {
      dialog.listener.onAlternateConfirm();
    } else {
      dialog.listener.onConfirm();
    }
  }
}
