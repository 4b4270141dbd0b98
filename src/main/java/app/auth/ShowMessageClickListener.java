/*
 * Click listener on the login screen that opens activation through NavigationKt with an empty
 * string and both flags false; the clicked view is ignored.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.LoginActivity;

import app.lifecycle.NavigationKt;

public final class ShowMessageClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.loginActivity;
        NavigationKt.openActivation(loginActivity, "", false, false);
    }

    public ShowMessageClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }
}
