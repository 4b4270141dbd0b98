/*
 * Action that opens the terms-and-conditions URL from the sign-up terms response in the sign-up
 * activity. The terms object is fixed at construction, so the URL opened is the one from the
 * response that built the action.
 */
package app.auth;

import com.syrolio.webservice.entities.DcaSignUpTermsAndConditions;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class OpenTermsAction implements ActionListener {
    public final SignUpActivity signUpActivity;
    public final DcaSignUpTermsAndConditions terms;

    @Override // app.messaging.ActionListener
    public final void onAction() {
        SignUpActivity signUpActivity = this.signUpActivity;
        DcaSignUpTermsAndConditions dcaSignUpTermsAndConditions = this.terms;
        String termsAndConditionsUrl = dcaSignUpTermsAndConditions.getTermsAndConditionsUrl();
        // A null or empty URL makes the action do nothing.
        if (NavigationKt.isNotNullOrEmpty(termsAndConditionsUrl)) {
            NavigationKt.openUrl(signUpActivity, termsAndConditionsUrl);
        }
    }

    public OpenTermsAction(SignUpActivity signUpActivity, DcaSignUpTermsAndConditions dcaSignUpTermsAndConditions) {
        this.signUpActivity = signUpActivity;
        this.terms = dcaSignUpTermsAndConditions;
    }
}
