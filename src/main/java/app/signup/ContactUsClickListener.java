/*
 * On action, opens the contact page from the help activity through the shared navigation helper's
 * URL opener.
 */
package app.signup;

import com.syrolio.activities.signup.ActivationHelpActivity;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final
class ContactUsClickListener
    implements ActionListener
{

	public final
	ActivationHelpActivity activity;

	public
	ContactUsClickListener( ActivationHelpActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onAction() {

		NavigationKt.openUrl( activity, "https://healthapp.example/contact-us/" );
	}
}
