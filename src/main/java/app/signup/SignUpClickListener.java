/*
 * Starts the self sign-up route: it renames the activity's shared analytics event, logs it through
 * the activity's dispatcher, and then opens the account creation web page.
 */
package app.signup;

import android.view.View;

import com.syrolio.activities.signup.ActivationActivity;

import app.lifecycle.NavigationKt;
import analytics.braze.BrazeUserUpdater;
import app.braze.event.BrazeEventBuilder;

public final
class SignUpClickListener
    implements View.OnClickListener
{

	public final
	ActivationActivity activity;

	public
	SignUpClickListener( final ActivationActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onClick( final View view ) {

		final BrazeUserUpdater analyticsDispatcher =
			activity.analyticsDispatcher;

		final BrazeEventBuilder eventBuilder =
			activity.analyticsEvent;

		// The event builder is the activity's own instance, so this rename also holds for any
		// later use of that builder.
		eventBuilder.renameEvent(
			"sign up - started b2c journey"
		);

		analyticsDispatcher.logEvent(
			eventBuilder.event
		);

		final String signUpUrl =
			"https://member.healthapp.example/SignUp/CreateAccount/";

		NavigationKt.openUrl( activity, signUpUrl );
	}
}
