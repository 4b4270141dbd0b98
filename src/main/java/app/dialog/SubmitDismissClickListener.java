/*
 * Click listener that first asks the AskPermissionDialog's permission helper to finish when
 * permission is not granted, then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

public final class SubmitDismissClickListener implements View.OnClickListener {
  public final AskPermissionDialog target;

  public SubmitDismissClickListener(AskPermissionDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    AskPermissionDialog dialog = this.target;
    dialog.permission.finishIfNotGranted();
    dialog.dismiss();
  }
}
