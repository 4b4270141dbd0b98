/*
 * Submits the code typed on the activation screen. It shows the loader, wraps the field's value in
 * a request and subscribes the result callback to the verification call. It then keeps that
 * callback in the activity's disposables.
 */
package app.signup;

import android.view.View;

import com.syrolio.activities.signup.ActivationActivity;
import com.syrolio.webservice.entities.ActivationCode;
import com.syrolio.webservice.entities.ActivationCodeVerification;

import io.reactivex.Single;

public final
class ActivationCodeSubmitClickListener
	implements View.OnClickListener
{

	public final
	ActivationActivity activity;

	public
	ActivationCodeSubmitClickListener( ActivationActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onClick( final View view ) {

		activity.showLoader();

		final ActivationCode activationCode = new ActivationCode(
			activity.activationCodeEditText.getSelectedValue()
		);

		final Single<ActivationCodeVerification> service =
			activity.activationService.verifyActivationCode( activationCode );

		final ActivationCodeResultCallback callback =
			new ActivationCodeResultCallback( activity, activity );

		service.subscribe( callback );

		// Adding the callback to the activity's disposables ties this subscription to the
		// activity's other subscriptions.
		activity.disposables.add( callback );
	}
}
