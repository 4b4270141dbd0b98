/*
 * Click listener that dismisses an AskPermissionDialog without requesting permissions or opening
 * settings.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
  public final AskPermissionDialog target;

  public CancelClickListener(AskPermissionDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    this.target.dismiss();
  }
}
