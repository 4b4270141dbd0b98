/*
 * Starts the PIN change flow by opening the lock screen at the first change-PIN step, with the
 * profile settings activity as the launching context.
 */
package app.profile;

import android.view.View;

import app.lifecycle.NavigationKt;
import app.fingerprint.PinFlowStep;

public final class ChangePinClickListener implements android.view.View.OnClickListener {

  public final ProfileSettingsActivity wizard;

  @Override
  public final void onClick(View it) {
    NavigationKt.openLockScreen(this.wizard, PinFlowStep.CHANGE_PIN_STEP1);
  }

  public ChangePinClickListener(ProfileSettingsActivity activity) {
    this.wizard = activity;
  }
}
