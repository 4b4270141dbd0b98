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
    // Dismissed before notifying; mandatory picks which of the two permission callbacks runs.
    dialog.dismiss();
    if (dialog.mandatory) {
      dialog.permission.openAppSettings();
    } else {
      dialog.permission.requestPermissions();
    }
  }
}
