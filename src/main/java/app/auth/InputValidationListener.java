/*
 * Clears a sign-up field's error state once it holds text again and asks the sign-up screen to
 * show its footer text.
 */
package app.auth;

import com.syrolio.customcontrols.DcaGreyEditText;

import app.lifecycle.NavigationKt;

public final class InputValidationListener implements DcaGreyEditText.DcaEditTextListener {
	public final SignUpActivity presenter;

	@Override
	public final void onValueChanged(DcaGreyEditText editText, String text) {
		SignUpActivity activity = presenter;
		// Null or empty input leaves both the error and the footer as they are.
		if(NavigationKt.isNotNullOrEmpty(text)) {
			editText.resetWithFooter();
			activity.showFooterText();
		}

	}

	public InputValidationListener(SignUpActivity presenter) {
		this.presenter = presenter;
	}
}
