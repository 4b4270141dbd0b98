/*
 * Opens the activation help screen from the activation screen with an explicit intent for the help
 * activity. The current screen is not finished and stays underneath.
 */
package app.signup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.signup.ActivationActivity;
import com.syrolio.activities.signup.ActivationHelpActivity;

public final
class HelpClickListener
	implements View.OnClickListener
{

	public final
	ActivationActivity activity;

	public
	HelpClickListener( ActivationActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onClick( View view ) {

		Activity a =
			activity;

		Intent intent =
			new Intent( a, ActivationHelpActivity.class );

		a.startActivity( intent );
	}
}
