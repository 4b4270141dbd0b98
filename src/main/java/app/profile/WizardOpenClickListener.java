/*
 * Handles a click in profile settings by checking the secondary switch. When the switch is on, it
 * builds an automatic logout dialog: the complete button confirms and locks, while the back and
 * close buttons revert the switch. When the switch is off, it unlocks the fingerprint helper
 * directly.
 */
package app.profile;

import android.view.View;

import app.dialog.AutomaticLogoutDialog;

import com.perkbox.medical.R;

public final class WizardOpenClickListener implements android.view.View.OnClickListener {

  public final ProfileSettingsActivity wizard;

  @Override
  public final void onClick(View view) {
    ProfileSettingsActivity wizard = this.wizard;
    if (wizard.secondarySwitch.isChecked()) {
      AutomaticLogoutDialog dialog = new AutomaticLogoutDialog(wizard);
      View.OnClickListener listener = new WizardConfirmClickListener(wizard, dialog);
      dialog.completeButton.setOnClickListener(listener);
      View.OnClickListener listener2 = new WizardCloseClickListener(wizard, dialog);
      dialog.goBackButton.setOnClickListener(listener2);
      // The close button shares the back button's listener, so both revert the switch.
      dialog.findViewById(R.id.close_wizard_btn).setOnClickListener(listener2);
      dialog.show();
    } else {
      wizard.fingerprintHelper.setLocked(false);
    }
  }

  public WizardOpenClickListener(ProfileSettingsActivity activity) {
    this.wizard = activity;
  }
}
