/*
 * Click listener that dismisses an ExitSignUpDialog, checking isShowing first so a tap on a dialog
 * that is already closed does nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
  public final ExitSignUpDialog target;

  public DialogDismissClickListener(ExitSignUpDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    Dialog dialog = this.target;
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
