/*
 * Confirms the automatic logout dialog. It dismisses the dialog if it is still showing, then locks
 * the fingerprint helper, leaving the secondary switch on as the user set it.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;

import app.dialog.AutomaticLogoutDialog;

public final class WizardConfirmClickListener implements android.view.View.OnClickListener {

  public final ProfileSettingsActivity wizard;

  public final AutomaticLogoutDialog dialog;

  @Override
  public final void onClick(View view) {
    ProfileSettingsActivity wizard = this.wizard;
    Dialog dialog = this.dialog;
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
    wizard.fingerprintHelper.setLocked(true);
  }

  public WizardConfirmClickListener(ProfileSettingsActivity activity, AutomaticLogoutDialog automaticLogoutDialog) {
    this.wizard = activity;
    this.dialog = automaticLogoutDialog;
  }
}
