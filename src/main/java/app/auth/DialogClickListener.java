/*
 * Click listener that asks the sign-up activity to show its exit dialog; it keeps no state beyond
 * the activity reference.
 */
package app.auth;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final SignUpActivity2 signUpActivity;

    @Override
    public final void onClick(View view) {
        this.signUpActivity.showExitDialog();
    }

    public DialogClickListener(SignUpActivity2 signUpActivity2) {
        this.signUpActivity = signUpActivity2;
    }
}
