/*
 * Shows server-side sign-up validation errors on the matching form fields. The loader is dismissed
 * first. Then each error whose field name matches, ignoring case, the email or one-time access
 * code parameter sets that field's error text, records sign-up completion with the same text and
 * scrolls to the field.
 */
package app.auth;

import com.syrolio.webservice.entities.DcaValidationError;
import com.perkbox.medical.R;

import java.util.List;

import app.functional.ValueConsumer;
import api.network.ApiConstants;
import app.booking2.AppUtils;

public final class ValidationErrorConsumer implements ValueConsumer {
	public final SignUpActivity2 presenter;

	@Override
	public final void accept(Object obj) {
		SignUpActivity2 activity = presenter;
		List<DcaValidationError> errors = (List<DcaValidationError>)obj;
		activity.dismissLoader();

		// Errors for other fields are skipped, and when several match, the last matching error in
		// the list decides where the view ends up scrolled.
		for (DcaValidationError error : errors) {
			if(error.getFieldName().equalsIgnoreCase(ApiConstants.emailParam)) {
				activity.emailField.setError(
				activity.getResources().getString(R.string.signup_invalid_email_server_error_message));
				activity.trackSignUpCompleted(
				activity.getResources().getString(R.string.signup_invalid_email_server_error_message));
				AppUtils.scrollToLayout(false, activity.emailField, activity);
			}

			if(error.getFieldName().equalsIgnoreCase(ApiConstants.oneTimeAccessCodeParam)) {
				activity.accessCodeField.setError(activity.getString(R.string.one_time_access_code_error_message));
				activity.trackSignUpCompleted(activity.getString(R.string.one_time_access_code_error_message));
				AppUtils.scrollToLayout(false, activity.accessCodeField, activity);
			}
		}

	}

	public ValidationErrorConsumer(SignUpActivity2 presenter) {
		this.presenter = presenter;
	}
}
