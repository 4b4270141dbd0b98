/*
 * Logs an analytics event for a reminder request and then opens the code reminder screen from the
 * activation screen.
 */
package app.signup;

import android.content.Intent;
import android.view.View;

import com.syrolio.activities.signup.ActivationActivity;
import com.syrolio.activities.signup.CodeReminderActivity;

public final
class RequestReminderClickListener
    implements View.OnClickListener
{

	public final
	ActivationActivity activity;

	public
	RequestReminderClickListener( ActivationActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onClick( final View view ) {

		// The builder is started with the event name alone and built with no extra fields, unlike
		// the code submission event.
		activity.progressIndicator.logEvent2(
			activity.brandingHelper
				.start( "patient - sign up - clicked 'request a reminder'" )
				.build()
		);

		final Intent intent =
			new Intent( activity, CodeReminderActivity.class );

		activity.startActivity( intent );
	}
}
