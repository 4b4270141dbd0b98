/*
 * On tap, cancels rather than dismisses the owning dialog, so cancel listeners fire; getDialog is
 * null when no dialog exists, and then nothing happens.
 */
package app.ixsafen.dialog;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
  public final IxsafenUsaDialogBase dialogFragment;

  public DismissDialogClickListener(IxsafenUsaDialogBase dialogFragment) {
    this.dialogFragment = dialogFragment;
  }

  @Override
  public final void onClick(View v) {
    if (dialogFragment.getDialog() != null) {
      dialogFragment.getDialog().cancel();
    }
  }
}
