/*
 * RxJava mapping step for login that ignores its input and replaces it with the verification
 * status read from the activity's session store.
 */
package app.auth;

import com.syrolio.activities.authentication.LoginActivity;

import app.booking2.VerificationStatusSource;

public final class LoginTokenFunction implements io.reactivex.functions.Function {
	public final LoginActivity activity;

	@Override
	public final Object apply(Object it) {
		// The store is read through a cast to VerificationStatusSource.
		return ((VerificationStatusSource)activity.sessionStore).getVerificationStatus();
	}

	public LoginTokenFunction(LoginActivity activity) {
		this.activity = activity;
	}
}
