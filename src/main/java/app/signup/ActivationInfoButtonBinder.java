/*
 * Takes a boolean flag, shows or hides the activation screen's info button to match it, and wires
 * that button to open the help screen.
 */
package app.signup;

import android.view.View;
import android.widget.ImageButton;

import com.syrolio.activities.signup.ActivationActivity;
import com.perkbox.medical.R;

import app.functional.ValueConsumer;

public final
class ActivationInfoButtonBinder
    implements ValueConsumer
{

	public final
	ActivationActivity activity;

	public
	ActivationInfoButtonBinder( ActivationActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void accept( Object value ) {

		final boolean hasInfoUrl = (boolean) value;

		final ImageButton infoButton =
			activity.findViewById( R.id.info_btn );

		if ( hasInfoUrl ) {

			infoButton.setVisibility( View.VISIBLE );
		}
		else {

			infoButton.setVisibility( View.GONE );
		}
		// The listener is set in both cases, so a hidden button already has it if it is shown
		// later.
		infoButton.setOnClickListener( new HelpClickListener( activity ) );
	}
}
