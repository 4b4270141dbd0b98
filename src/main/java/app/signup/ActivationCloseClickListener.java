/*
 * Closes the activation screen on click by finishing the activity and then setting a fade-in and
 * slide-down exit animation.
 */
package app.signup;

import android.view.View;

import com.syrolio.activities.signup.ActivationActivity;
import com.perkbox.medical.R;

public final
class ActivationCloseClickListener
    implements View.OnClickListener
{

	public final
	ActivationActivity activity;

	public
	ActivationCloseClickListener( final ActivationActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onClick( final View view ) {

		activity.finish();
		// Called after finish so that these animations apply to this closing transition.
		activity.overridePendingTransition( R.anim.welcome_fade_in, R.anim.slide_down );
	}
}
