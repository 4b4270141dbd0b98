/*
 * Click listener that dismisses its ForceUpgradeDialog directly, without checking whether it is
 * showing.
 */
package app.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
  public final ForceUpgradeDialog target;

  public CloseClickListener(ForceUpgradeDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    this.target.dismiss();
  }
}
