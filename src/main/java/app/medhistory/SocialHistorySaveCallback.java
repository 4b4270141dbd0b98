/*
 * Completes a social history save: the loader is dismissed on both outcomes, and a response sets
 * RESULT_OK, logs analytics for each part of the activity's updateRequest that was set, and
 * finishes the screen; an error shows the general server error.
 */
package app.medhistory;

import android.app.Activity;

import com.syrolio.activities.medhistory.SocialHistoryActivity;
import com.syrolio.webservice.entities.DcaResponseResult;

import app.ui.tags.ResponseCallback;

public class SocialHistorySaveCallback implements ResponseCallback {

    public final SocialHistoryActivity activity;

    public SocialHistorySaveCallback(SocialHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        DcaResponseResult result = (DcaResponseResult) response;

        activity.loaderManager.releaseDialog();

        activity.setResult(Activity.RESULT_OK);

        // Smoking and drinking are checked separately, so a request carrying both logs two events,
        // one per type.
        if (activity.updateRequest.getSmoking() != null) {
            activity.analyticsLogger.logEvent2(activity.analyticsBuilder.start("patient - medical history - updated social history").withSocialHistoryType("smoking").build());
        }

        if (activity.updateRequest.getDrinking() != null) {
            activity.analyticsLogger.logEvent2(activity.analyticsBuilder.start("patient - medical history - updated social history").withSocialHistoryType("alcohol").build());
        }

        activity.finish();
    }

    @Override
    public void onError(String error) {

        activity.loaderManager.releaseDialog();

        activity.showGeneralServerError();
    }
}
