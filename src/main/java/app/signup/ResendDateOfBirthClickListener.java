/*
 * Reopens account creation from the verification screen with the activity's activation code and
 * type. It passes empty strings where the date-of-birth callback passes a code and an email.
 */
package app.signup;

import android.view.View;

import com.syrolio.activities.signup.ActivationVerificationActivity;

import app.lifecycle.NavigationKt;

public final
class ResendDateOfBirthClickListener
    implements View.OnClickListener
{

	public final
	ActivationVerificationActivity activity;

	public
	ResendDateOfBirthClickListener( ActivationVerificationActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onClick( final View view ) {

		NavigationKt.openCreateAccount(
			activity
			,activity.activationCode
			,""
			,""
			,activity.codeType
			,false
			,true
		);
	}
}
