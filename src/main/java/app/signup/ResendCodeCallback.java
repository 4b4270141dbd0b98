/*
 * Handles the reply to a resend-code request on BookingPhoneActivity. On success it returns the
 * selected country code and phone number as result extras with RESULT_OK, logs a resend analytics
 * event and finishes. A null or unsuccessful result, or an error, shows a server error toast and
 * keeps the screen open.
 */
package app.signup;

import android.app.Activity;
import android.content.Intent;

import com.syrolio.webservice.entities.DcaResponseResult;
import com.google.gson.GsonBuilder;

import app.booking2.AmplitudeTracker;
import app.booking2.DateUtils;
import app.ui.tags.ResponseCallback;

public class ResendCodeCallback implements ResponseCallback {

    public final BookingPhoneActivity activity;

    public ResendCodeCallback(BookingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        DcaResponseResult responseResult = (DcaResponseResult) o;
        activity.loaderManager.releaseDialog();
        if (responseResult != null && responseResult.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("mobilePhoneCountryCode", activity.phonePicker.getSelectedCountryCode());
            intent.putExtra("mobilePhoneNumber", activity.phonePicker.getSelectedPhoneValue());
            // The result is set before finish, so the caller receives both extras.
            activity.setResult(Activity.RESULT_OK, intent);
            AmplitudeTracker analyticsTracker = activity.analyticsTracker;
            analyticsTracker.logEvent2(
                    activity.appointmentStore.start("patient - sign up - resent one time access code").build());
            activity.finish();
        } else {
            DateUtils.showServerErrorToast(activity);
        }
    }

    @Override
    public void onError(String errorString) {
        activity.loaderManager.releaseDialog();
        DateUtils.showServerErrorToast(activity);
    }
}
