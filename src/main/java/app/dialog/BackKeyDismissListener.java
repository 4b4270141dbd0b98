/*
 * Key listener for a ForceUpgradeDialog that dismisses it on the back key. Returning true for all
 * keys means the dialog's default key handling, including its own back-key cancel, does not run.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
  public final ForceUpgradeDialog target;

  public BackKeyDismissListener(ForceUpgradeDialog target) {
    this.target = target;
  }

  @Override
  public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
    Dialog dialog = this.target;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      dialog.dismiss();
    }
    // Every key event is consumed.
    return true;
  }
}
