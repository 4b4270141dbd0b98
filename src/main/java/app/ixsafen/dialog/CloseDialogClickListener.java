/*
 * Cancels the owning dialog when tapped, which runs its cancel callbacks; if the fragment has no
 * dialog, the tap does nothing.
 */
package app.ixsafen.dialog;

import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
  public final IxsafenUsaDialogBase dialogFragment;

  public CloseDialogClickListener(IxsafenUsaDialogBase dialogFragment) {
    this.dialogFragment = dialogFragment;
  }

  @Override
  public final void onClick(View v) {
    if (dialogFragment.getDialog() != null) {
      dialogFragment.getDialog().cancel();
    }
  }
}
