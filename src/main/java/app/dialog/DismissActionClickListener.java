/*
 * Click listener that closes its CheckboxDialog through that dialog's callback-aware dismissal;
 * the clicked view is ignored.
 */
package app.dialog;

import android.view.View;

public final class DismissActionClickListener implements View.OnClickListener {
  public final CheckboxDialog target;

  public DismissActionClickListener(CheckboxDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Goes through CheckboxDialog.dismissWithCallback() instead of dismissing directly.
    this.target.dismissWithCallback();
  }
}
