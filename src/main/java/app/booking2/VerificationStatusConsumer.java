/*
 * Takes a verification status result and opens the next screen, then dismisses the presenter's
 * progress dialogs and clears its disposables.
 */
package app.booking2;

import android.app.Activity;

import com.syrolio.webservice.entities.DcaProfileCompletionStatus;
import com.syrolio.webservice.entities.DcaVerificationStatus;

import app.lifecycle.NavigationKt;

public final class VerificationStatusConsumer implements io.reactivex.functions.Consumer {
	public final ScreenPresenter state;
	public final Activity activity;
	
	public VerificationStatusConsumer(ScreenPresenter state, Activity activity) {
		this.state = state;
		this.activity = activity;
	}
	
	@Override
	public final void accept(Object result) {
		ScreenPresenter state = this.state;
		Activity activity = this.activity;
		DcaVerificationStatus status = (DcaVerificationStatus) result;
		// Only profile completion code 7 skips the complete-profile flow; any other code opens
		// that flow with the code and the verification flag. With code 7, a patient who needs
		// verification goes to key verification, and everyone else gets a restarted main activity.
		boolean updateRequired = ((AppDependenciesImpl) state.dependencies).authService.getProfileCompletionStatusCode() == 7;
		if (!updateRequired) {
			NavigationKt.openCompleteProfileFlow(activity, new DcaProfileCompletionStatus(((AppDependenciesImpl) state.dependencies).authService.getProfileCompletionStatusCode()), status.patientNeedsVerification());
		} else if (status.patientNeedsVerification()) {
			NavigationKt.openIxsafenKeyVerification(activity);
		} else {
			NavigationKt.restartMainActivity(activity, null);
		}

        // Both run after every branch: the loader is dismissed and the subscriptions are cleared.
        state.progressDialogManager.dismissAll();
		state.disposables.clear();
	}
}
