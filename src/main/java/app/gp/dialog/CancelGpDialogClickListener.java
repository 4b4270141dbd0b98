/*
 * Cancels the owning dialog when its view is tapped; nothing happens if the fragment has no dialog
 * at that moment.
 */
package app.gp.dialog;

import android.view.View;

public final class CancelGpDialogClickListener implements View.OnClickListener {
  public final GpDialogBase dialogFragment;

  public CancelGpDialogClickListener(GpDialogBase dialogFragment) {
    this.dialogFragment = dialogFragment;
  }

  @Override
  public final void onClick(View v) {
    if (dialogFragment.getDialog() != null) {
      dialogFragment.getDialog().cancel();
    }
  }
}
