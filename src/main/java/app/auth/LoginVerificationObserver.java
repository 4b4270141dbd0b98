/*
 * Receives the verification status after login and stores in user preferences whether the patient
 * needs verification. It then lets LoginActivity.handleAction route by the activity's current
 * action string.
 */
package app.auth;

import com.syrolio.activities.authentication.LoginActivity;
import com.syrolio.webservice.entities.DcaVerificationStatus;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class LoginVerificationObserver extends SingleViewObserver {

    public final LoginActivity activity;

    public LoginVerificationObserver(LoginActivity activity, ErrorHandlingView errorView) {
        super(errorView);
        this.activity = activity;
    }

    @Override
    public void onValue(Object value) {
        // The value must be a DcaVerificationStatus, or the cast throws.
        DcaVerificationStatus verification = (DcaVerificationStatus) value;
        activity.userPreferences.setShouldShowVerificationDialog(verification.patientNeedsVerification());

        LoginActivity.handleAction(activity, activity.action);
    }
}
