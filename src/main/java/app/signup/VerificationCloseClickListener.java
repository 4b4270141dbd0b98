/*
 * Closes the verification screen on click by finishing the activity and applying a fade-in and
 * login slide-down transition. The transition call follows finish so that it sets this exit's
 * animation.
 */
package app.signup;

import android.view.View;

import com.syrolio.activities.signup.ActivationVerificationActivity;
import com.perkbox.medical.R;

public final
class VerificationCloseClickListener
    implements View.OnClickListener
{

	public final
	ActivationVerificationActivity activity;

	public
	VerificationCloseClickListener( ActivationVerificationActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onClick( final View view ) {

		activity.finish();
		activity.overridePendingTransition( R.anim.welcome_fade_in, R.anim.login_slide_down );
	}
}
