package app.booking2;

import android.app.Activity;

import com.syrolio.webservice.entities.DcaProfileCompletionStatus;
import com.syrolio.webservice.entities.DcaVerificationStatus;

import app.lifecycle.NavigationKt;

public final class VerificationStatusConsumer implements y.b.y.d {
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
		// Code 7 routes on verification status; any other code reopens the completion flow with
		// that same code.
		boolean updateRequired = ((ProfileState) state.holder).completion.getCode() == 7;
		if (!updateRequired) {
			NavigationKt.openCompleteProfileFlow(activity, new DcaProfileCompletionStatus(((ProfileState) state.holder).completion.getCode()), status.patientNeedsVerification());
		} else if (status.patientNeedsVerification()) {
			NavigationKt.openIxsafenKeyVerification(activity);
		} else {
			NavigationKt.restartMainActivity(activity, null);
		}

        // Both refreshes run after every branch.
        state.navigator.refresh();
		state.profile.refresh();
	}
}
