/*
 * Takes the verification status result and saves whether the patient needs verification into user
 * preferences. It then hands routing to LoginActivity.handleAction, using the action string
 * currently held by the activity.
 */
package app.auth;

import com.syrolio.activities.authentication.LoginActivity;
import com.syrolio.webservice.entities.DcaVerificationStatus;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class VerificationStatusObserver extends SingleViewObserver {

    public final LoginActivity activity;

    public VerificationStatusObserver(LoginActivity activity, ErrorHandlingView errorView) {
        super(errorView);
        this.activity = activity;
    }

    @Override
    public void onValue(Object value) {
        // The cast throws unless the emitted value is a DcaVerificationStatus.
        DcaVerificationStatus verification = (DcaVerificationStatus) value;
        activity.userPreferences.setShouldShowVerificationDialog(verification.patientNeedsVerification());

        LoginActivity.handleAction(activity, activity.action);
    }
}
