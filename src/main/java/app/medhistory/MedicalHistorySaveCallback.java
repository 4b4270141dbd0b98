/*
 * Finishes a medical history save. The loader is dismissed on every path; only an HTTP response
 * reporting success sets RESULT_OK, logs a saved-changes event for the section and closes the
 * screen.
 */
package app.medhistory;

import android.app.Activity;

import com.syrolio.activities.medhistory.MedicalHistoryEditActivity;

import app.network.http.HttpResponse;
import app.ui.tags.ResponseCallback;

public class MedicalHistorySaveCallback implements ResponseCallback {

    public final MedicalHistoryEditActivity activity;

    public MedicalHistorySaveCallback(MedicalHistoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        HttpResponse httpResponse = (HttpResponse) response;

        activity.loaderManager.releaseDialog();

        // An unsuccessful response is handled like onError: the screen stays open with the general
        // server error.
        if (httpResponse.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK);
            activity.analyticsLogger.logEvent2(activity.analyticsBuilder.start("patient - medical history - saved changes").withSection(activity.historyType).build());
            activity.finish();
        } else {
            activity.showGeneralServerError();
        }
    }

    @Override
    public void onError(String error) {
        activity.loaderManager.releaseDialog();
        activity.showGeneralServerError();
    }
}
