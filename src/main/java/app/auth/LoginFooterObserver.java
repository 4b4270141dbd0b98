/*
 * LiveData observer that continues the login flow through proceedAfterLogin whenever any value is
 * emitted; the value's content is never read.
 */
package app.auth;

import com.syrolio.activities.authentication.LoginActivity;

public final class LoginFooterObserver implements androidx.lifecycle.Observer {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Object value) {
        LoginActivity activity = this.activity;
        activity.proceedAfterLogin();
    }

    public LoginFooterObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
