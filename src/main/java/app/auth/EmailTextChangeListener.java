/*
 * Reacts to text changes in a sign-up field: a non-empty value resets that field with its footer
 * and reapplies the clickable access-code footer link on the activity.
 */
package app.auth;

import com.syrolio.customcontrols.DcaGreyEditText;

import app.lifecycle.NavigationKt;

public final class EmailTextChangeListener implements DcaGreyEditText.DcaEditTextListener {
    public final SignUpActivity2 signUpActivity;

    @Override
    public final void onValueChanged(DcaGreyEditText field, String newValue) {
        SignUpActivity2 activity = this.signUpActivity;

        // An empty or null value leaves the field and its footer untouched.
        if (NavigationKt.isNotNullOrEmpty(newValue)) {
            field.resetWithFooter();
            activity.setupFooterLink();
        }
    }

    public EmailTextChangeListener(SignUpActivity2 signUpActivity) {
        this.signUpActivity = signUpActivity;
    }
}
