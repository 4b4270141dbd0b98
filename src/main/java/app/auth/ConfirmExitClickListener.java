/*
 * Handles the confirm button of the sign-up exit dialog. It logs the confirmed-exit event and
 * closes the dialog, then sends the user to the login or welcome screen through NavigationKt.
 */
package app.auth;

import android.app.Dialog;
import android.view.View;

import app.lifecycle.NavigationKt;
import app.common.util.helpers.ActivityLauncher;

public final class ConfirmExitClickListener implements View.OnClickListener {
    public final SignUpActivity2 activity;

    @Override
    public final void onClick(View view) {
        SignUpActivity2 signUpActivity2 = this.activity;
        Dialog dialog = signUpActivity2.exitDialog;
        // The event is logged only while the dialog is up. A tap that arrives after dismissal
        // still navigates but is not counted.
        if (dialog != null && dialog.isShowing()) {
            ActivityLauncher.trackEvent(signUpActivity2.analyticsEvents, "patient - sign up - confirmed exit", signUpActivity2.analytics);
            signUpActivity2.exitDialog.dismiss();
        }
        NavigationKt.openLoginOrWelcome(signUpActivity2, signUpActivity2.coBrandingManager, true, false);
    }

    public ConfirmExitClickListener(SignUpActivity2 signUpActivity2) {
        this.activity = signUpActivity2;
    }
}
