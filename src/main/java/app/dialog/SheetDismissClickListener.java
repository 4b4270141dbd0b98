/*
 * Click listener that dismisses an EndConsultationDialog only while it is showing, without running
 * the dialog's consultation callback.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class SheetDismissClickListener implements View.OnClickListener {
  public final EndConsultationDialog target;

  public SheetDismissClickListener(EndConsultationDialog target) {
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
