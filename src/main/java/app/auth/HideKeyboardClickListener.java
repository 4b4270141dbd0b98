/*
 * Click listener that hides the soft keyboard of the login activity; the clicked view is not used,
 * so it can be attached to any view.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.LoginActivity;

public final class HideKeyboardClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    @Override
    public final void onClick(View view) {
        this.loginActivity.hideKeyboard();
    }

    public HideKeyboardClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }
}
