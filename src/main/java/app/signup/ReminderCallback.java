/*
 * Handles the reply to an activation code reminder request. A non-null result switches the screen
 * to its confirmation state and records the request with an empty error string. An error records
 * the message with the email and shows a toast. The loader dialog is released in every case.
 */
package app.signup;

import android.view.View;

import com.syrolio.activities.signup.CodeReminderActivity;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.perkbox.medical.R;

import app.booking2.DateUtils;
import app.ui.tags.ResponseCallback;

public class ReminderCallback implements ResponseCallback {
    public final CodeReminderActivity activity;
    public final String email;

    public ReminderCallback(CodeReminderActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onResponse(Object o) {
        DcaResponseResult dcaResponseResult = (DcaResponseResult) o;
        activity.loaderManager.releaseDialog();
        // A null result releases the loader but leaves the form as it was and records nothing.
        if (dcaResponseResult != null) {
            activity.instructionsTextView.setText(activity.getResources().getString(R.string.activity_code_reminder_confirmation));
            activity.instructionsTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            activity.emailEditText.setVisibility(View.GONE);
            // Continue is shown and the email field and request button are hidden, so the same
            // email cannot be sent again from this state.
            activity.continueButton.setVisibility(View.VISIBLE);
            activity.requestCodeButton.setVisibility(View.GONE);
            CodeReminderActivity.trackReminderRequested(activity, "", email);
        }
    }

    @Override
    public void onError(String errorMsg) {
        activity.loaderManager.releaseDialog();
        CodeReminderActivity.trackReminderRequested(activity, errorMsg, email);
        DateUtils.showServerErrorToast(activity);
    }
}
