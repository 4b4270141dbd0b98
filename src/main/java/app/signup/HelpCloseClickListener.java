/*
 * Closes the activation help screen on click by finishing its activity, which returns to the
 * screen below it.
 */
package app.signup;

import android.view.View;

import com.syrolio.activities.signup.ActivationHelpActivity;

public final
class HelpCloseClickListener
    implements View.OnClickListener
{

	public final
	ActivationHelpActivity activity;

	public
	HelpCloseClickListener( ActivationHelpActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onClick( View view ) {

		activity.finish();
	}
}
