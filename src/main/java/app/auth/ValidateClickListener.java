/*
 * Click handler that only recomputes whether the sign-up submit button is enabled, from the ready
 * flag and both consent toggles.
 */
package app.auth;

import android.view.View;

public final class ValidateClickListener implements View.OnClickListener {
    public final SignUpActivity2 signUpActivity;

    @Override
    public final void onClick(View view) {
        this.signUpActivity.updateSubmitEnabled();
    }

    public ValidateClickListener(SignUpActivity2 signUpActivity) {
        this.signUpActivity = signUpActivity;
    }
}
