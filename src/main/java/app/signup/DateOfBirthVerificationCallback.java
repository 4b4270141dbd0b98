/*
 * Handles the reply to a date-of-birth check on the verification screen, releasing the loader
 * dialog first on both the reply path and the error path. A successful reply opens account
 * creation with the activity's activation code and type, the stored code and the returned email. A
 * failed reply marks the date picker with each date-of-birth field error, or shows a general
 * server error when no error list came back.
 */
package app.signup;

import com.syrolio.activities.signup.ActivationVerificationActivity;
import com.syrolio.webservice.entities.DcaValidationError;
import com.syrolio.webservice.entities.DcaVerifyDateOfBirthResponse;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.booking2.DateUtils;
import api.network.ApiConstants;
import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

public
class DateOfBirthVerificationCallback
    implements ResponseCallback
{

	public final
	ActivationVerificationActivity activity;

	public final
	String code;

	public
	DateOfBirthVerificationCallback( ActivationVerificationActivity activity, String code ) {

		this.activity = activity;
		this.code = code;
	}

	@Override
	public
	void onResponse( Object data ) {

		final DcaVerifyDateOfBirthResponse dob =
			(DcaVerifyDateOfBirthResponse) data;

		activity.loaderManager.releaseDialog();

		if ( dob.isSuccess() )
			NavigationKt.openCreateAccount(
				activity
				,activity.activationCode
				,code
				,dob.getEmail()
				,activity.codeType
				,false
				,true
			);
		else {

			final ArrayList<DcaValidationError> errors =
				dob.getErrors();

			if ( errors != null ) {

				for ( final DcaValidationError error : errors ) {

					// Only errors on the date-of-birth field are shown. Each one overwrites the
					// picker's error text, so when there are several, the last one wins.
					if ( error.getFieldName().equalsIgnoreCase( ApiConstants.dateOfBirthFieldParam ) ) {

						activity.datePicker.setError( error.getErrorMessage() );

						// Error code 2019 marks a locked account
						if ( error.getErrorsCodes().contains( 2019 ) ) {

							activity.titleTextView.setText( R.string.activation_date_of_birth_account_locked );
						}
					}
				}
			}
			else {

				activity.showGeneralServerError();
			}
		}
	}

	@Override
	public
	void onError( String message ) {

		activity.loaderManager.releaseDialog();

		DateUtils.showServerErrorToast( activity );
	}


}
