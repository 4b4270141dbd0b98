/*
 * RxJava mapping function that ignores its input and returns the verification status from the
 * login activity's session store.
 */
package app.auth;

import com.syrolio.activities.authentication.LoginActivity;

import app.booking2.VerificationStatusSource;
import io.reactivex.functions.Function;

public final class LoginStateMapper implements Function {
    public final LoginActivity loginActivity;

    @Override
    public final Object apply(Object obj) {
        // The cast throws ClassCastException if sessionStore is not a VerificationStatusSource.
        return ((VerificationStatusSource) this.loginActivity.sessionStore).getVerificationStatus();
    }

    public LoginStateMapper(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }
}
