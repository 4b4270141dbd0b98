/*
 * Treats any value it receives as a general server failure: it records sign-up completion with
 * that reason and shows the general error.
 */
package app.auth;

import app.functional.ValueConsumer;

public final class SignUpErrorConsumer implements ValueConsumer {
	public final SignUpActivity2 activity;

	@Override
	public final void accept(Object obj) {
		Boolean value = (Boolean)obj;
		activity.trackSignUpCompleted("General server error");
		activity.showGeneralServerError();
	}

	public SignUpErrorConsumer(SignUpActivity2 activity) {
		this.activity = activity;
	}
}
