/*
 * Configures the activation screen's sign-up button from a boolean. True hides it; false applies
 * the highlighted font and attaches the sign-up click listener.
 */
package app.signup;

import android.view.View;
import android.widget.Button;

import com.syrolio.activities.signup.ActivationActivity;
import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.functional.ValueConsumer;

public final
class SignUpButtonBinder
    implements ValueConsumer
{

	public final
	ActivationActivity activity;

	public
	SignUpButtonBinder( ActivationActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void accept( Object value ) {

		final boolean hideSignUpButton =
			(boolean) value;

		final Button signUpButton =
			activity.findViewById( R.id.signup_button );

		// When hidden, no listener or font is set. When shown, the button's visibility is left as
		// it already was.
		if ( hideSignUpButton ) {

			signUpButton.setVisibility( View.GONE );
		}
		else {

			FontLoader.applyFontToTextView( signUpButton, R.string.font_text_highlighted );

			signUpButton.setOnClickListener(
				new SignUpClickListener( activity )
			);
		}
	}
}
