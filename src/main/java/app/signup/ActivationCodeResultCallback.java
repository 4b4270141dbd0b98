/*
 * Handles the result of an activation code check. It shows an error dialog or moves the activity
 * to its next step, based on the position of the result status in its enum. It then logs an
 * analytics event with the brand name and the status. The view is handed to the base observer, and
 * only the value path is handled here.
 */
package app.signup;

import com.syrolio.activities.signup.ActivationActivity;
import com.syrolio.webservice.entities.ActivationCodeVerification;
import com.perkbox.medical.R;

import app.loader.ErrorHandlingView;
import api.network.ApiConstants;
import app.network.rx.SingleViewObserver;

public
class ActivationCodeResultCallback
	extends SingleViewObserver
{

	public final
	ActivationActivity activity;

	public
	ActivationCodeResultCallback( ActivationActivity activity, ErrorHandlingView view ) {

		super( view );
		this.activity = activity;
	}

	@Override
	public
	void onValue( Object data ) {

		final ActivationCodeVerification result =
			(ActivationCodeVerification) data;

		if ( result != null ) {

			// The branches use the status ordinal, so reordering that enum's constants changes
			// which branch runs. Ordinals above 3 fall through with no dialog and no navigation.
			final int ordinal =
				result.getValidationResultStatus().ordinal();

			if ( ordinal == 0 || ordinal == 1 ) {

				activity.showErrorDialog(
					R.string.activation_code_not_recognised_title
					,ApiConstants.ErrorCode.ACTIVATION_CODE_NOT_RECOGNISED.getMessage()
				);
			}
			else if ( ordinal == 2 ) {

				activity.navigateToNextStep( result.getActivationCodeInformation(), true );
			}
			else if ( ordinal == 3 ) {

				activity.navigateToNextStep( result.getActivationCodeInformation(), false );
			}
		}

		if ( result != null && result.getValidationResultStatus() != null ) {

			// Falls back to an empty brand name when the information or its simple name is null,
			// so the event is still logged.
			final String brandName =
				( result.getActivationCodeInformation() != null
				&& result.getActivationCodeInformation().getBrandAccountSimpleName() != null )
				? result.getActivationCodeInformation().getBrandAccountSimpleName()
				: "";

			activity.progressIndicator.logEvent2(
				activity.brandingHelper
					.start( "patient - sign up - submitted activation code" )
					.withSubmissionOutcome( brandName, result.getValidationResultStatus() )
					.build()
			);
		}
	}
}
