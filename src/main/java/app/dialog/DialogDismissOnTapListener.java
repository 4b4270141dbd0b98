/*
 * Tap listener that dismisses an ExitSignUpDialog only while it is showing, the same guarded
 * dismissal as the other ExitSignUpDialog listener.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissOnTapListener implements View.OnClickListener {
  public final ExitSignUpDialog target;

  public DialogDismissOnTapListener(ExitSignUpDialog target) {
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
