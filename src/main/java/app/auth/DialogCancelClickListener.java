/*
 * Handles the cancel button of the sign-up exit dialog by logging an analytics event and
 * dismissing the dialog, so the sign-up screen stays open.
 */
package app.auth;

import android.app.Dialog;
import android.view.View;

import app.booking2.AmplitudeTracker;
import app.common.util.helpers.ActivityLauncher;

public final class DialogCancelClickListener implements View.OnClickListener {
	public final SignUpActivity2 presenter;

	@Override
	public final void onClick(View view) {
		SignUpActivity2 activity = presenter;
		Dialog exitDialog = activity.exitDialog;
		// If the dialog is null or already hidden, the click does nothing, so the event is logged
		// at most once for each time the dialog is shown.
		if(exitDialog != null && exitDialog.isShowing()) {
			AmplitudeTracker tracker = activity.analytics;
			ActivityLauncher.trackEvent(activity.analyticsEvents, "patient - sign up - cancelled exit", tracker);
			activity.exitDialog.dismiss();
		}
	}

	public DialogCancelClickListener(SignUpActivity2 presenter) {
		this.presenter = presenter;
	}

}
