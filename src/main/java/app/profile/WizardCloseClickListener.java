/*
 * Handles backing out of the automatic logout dialog. It dismisses the dialog if it is still
 * showing. When the secondary switch is on, it turns the switch off and unlocks the fingerprint
 * helper, undoing the state that led WizardOpenClickListener to show the dialog.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;

import app.dialog.AutomaticLogoutDialog;

public final class WizardCloseClickListener implements android.view.View.OnClickListener {

  public final ProfileSettingsActivity wizard;

  public final AutomaticLogoutDialog dialog;

  @Override
  public final void onClick(View view) {
    ProfileSettingsActivity wizard = this.wizard;
    Dialog dialog = this.dialog;
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
    if (wizard.secondarySwitch.isChecked()) {
      wizard.secondarySwitch.setChecked(false);
      wizard.fingerprintHelper.setLocked(false);
    }
  }

  public WizardCloseClickListener(ProfileSettingsActivity activity, AutomaticLogoutDialog automaticLogoutDialog) {
    this.wizard = activity;
    this.dialog = automaticLogoutDialog;
  }
}
