/*
 * Click listener that opens a fixed store listing URL with the ForceUpgradeDialog's context and
 * leaves the dialog open.
 */
package app.dialog;

import android.view.View;

import app.lifecycle.NavigationKt;

public final class ForceUpgradePlayStoreClickListener implements View.OnClickListener {
  public final ForceUpgradeDialog target;

  public ForceUpgradePlayStoreClickListener(ForceUpgradeDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    NavigationKt.openUrl(this.target.getContext(), "https://play.google.com/store/apps/details?id=com.example.clinic&hl=en");
  }
}
