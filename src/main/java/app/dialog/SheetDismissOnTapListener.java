/*
 * Tap listener that dismisses an EndConsultationDialog if it is still showing; unlike the callback
 * listener, it leaves consultationListener untouched.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class SheetDismissOnTapListener implements View.OnClickListener {
  public final EndConsultationDialog target;

  public SheetDismissOnTapListener(EndConsultationDialog target) {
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
