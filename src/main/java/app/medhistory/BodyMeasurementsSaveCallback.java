/*
 * Ends a body measurements save. Either outcome first dismisses the loading dialog shown at
 * submit; a response marks the activity RESULT_OK and finishes it, while an error keeps the screen
 * open with the general server error.
 */
package app.medhistory;

import android.app.Activity;

import com.syrolio.activities.medhistory.BodyMeasurementsActivity;
import com.syrolio.webservice.entities.DcaResponseResult;

import app.ui.tags.ResponseCallback;

public class BodyMeasurementsSaveCallback implements ResponseCallback {

    public final BodyMeasurementsActivity activity;

    public BodyMeasurementsSaveCallback(BodyMeasurementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        DcaResponseResult result = (DcaResponseResult) response;

        activity.loaderManager.releaseDialog();

        // setResult is called before finish so the result is delivered to the caller.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String error) {

        activity.loaderManager.releaseDialog();

        activity.showGeneralServerError();
    }
}
