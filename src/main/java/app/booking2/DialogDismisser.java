/*
 * Click listener that closes its dialog. It dismisses only while the dialog is showing, so a click
 * after the dialog has closed does nothing.
 */
package app.booking2;

import android.app.Dialog;
import android.view.View;

public final class DialogDismisser implements View.OnClickListener {
  public final Dialog dialog;

  public DialogDismisser(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    Dialog dialog = this.dialog;
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
