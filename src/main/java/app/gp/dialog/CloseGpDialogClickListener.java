/*
 * Cancels rather than dismisses the owning dialog on tap, so cancel listeners fire too; it does
 * nothing when the fragment holds no dialog.
 */
package app.gp.dialog;

import android.view.View;

public final class CloseGpDialogClickListener implements View.OnClickListener {
  public final GpDialogBase dialogFragment;

  public CloseGpDialogClickListener(GpDialogBase dialogFragment) {
    this.dialogFragment = dialogFragment;
  }

  @Override
  public final void onClick(View v) {
    if (dialogFragment.getDialog() != null) {
      dialogFragment.getDialog().cancel();
    }
  }
}
