/*
 * Takes a code supplied to the activation screen, hides the keyboard, puts the code into the code
 * field and then clicks submit from code.
 */
package app.signup;

import com.syrolio.activities.signup.ActivationActivity;

import app.functional.ValueConsumer;

public final
class PreselectedCodeObserver
    implements ValueConsumer
{

	public final
	ActivationActivity activity;

	public
	PreselectedCodeObserver( ActivationActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void accept( Object value ) {

		final String preselectedCode =
			(String) value;

		activity.hideKeyboard();

		activity.activationCodeEditText.setPreselectedValue( preselectedCode );

		// performClick runs the submit listener, so the code is verified as if the user had typed
		// it and tapped submit.
		activity.submitButton.performClick();
	}
}
