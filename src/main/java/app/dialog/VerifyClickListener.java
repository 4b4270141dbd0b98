/*
 * Click listener for GetVerifiedDialog's verify button. It dismisses the dialog, records the
 * toggle state both on the dialog and in VerificationStore, then starts verification through
 * openIxsafenKeyVerification with the dialog's stored context.
 */
package app.dialog;

import android.view.View;

import app.lifecycle.NavigationKt;

public final class VerifyClickListener implements View.OnClickListener {
  public final GetVerifiedDialog target;

  public VerifyClickListener(GetVerifiedDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    GetVerifiedDialog dialog = this.target;
    dialog.dismiss();
    boolean urgent = dialog.urgent = dialog.urgentToggle.isChecked();
    dialog.verificationPreferences.setVerificationUrgent(urgent);
    NavigationKt.openIxsafenKeyVerification(dialog.context);
  }
}
