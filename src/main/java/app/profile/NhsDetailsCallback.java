/*
 * Handles the result of saving an NHS number on the NHS edit screen, releasing the loader first on
 * every path. Success sets RESULT_OK with an empty intent and finishes. A failure with validation
 * errors puts any NHS number error on its field and scrolls to the first error. A failure without
 * errors, or a transport error, shows the server error toast.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;

import com.syrolio.activities.profile.ProfileGPDetailsEditNhsActivity;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaValidationError;

import app.booking2.AppUtils;
import app.network.callback.ResponseCallback;
import api.network.ApiConstants;

import java.util.ArrayList;

public class NhsDetailsCallback implements ResponseCallback {

    public final ProfileGPDetailsEditNhsActivity activity;

    public NhsDetailsCallback(ProfileGPDetailsEditNhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DcaResponseResult dcaResponseResult = (DcaResponseResult) response;
        //DISMISS LOADER
        activity.loaderManager.releaseDialog();

        // A null result only releases the loader.
        if (dcaResponseResult != null) {
            if (dcaResponseResult.isSuccess()) {
                Intent data = new Intent();
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else {
                if (dcaResponseResult.getErrors() != null) {
                    ArrayList<DcaValidationError> errors = dcaResponseResult.getErrors();
                    if (errors != null) {
                        for (DcaValidationError error : errors) {
                            // Field names are compared ignoring case; errors for any other field
                            // are skipped.
                            if (error.getFieldName().equalsIgnoreCase(ApiConstants.nhsNumberParam)) {
                                activity.nhsNumberEditText.setError(error.getErrorMessage());
                            }
                        }
                    }
                    activity.scrollToFirstError();
                } else {
                    AppUtils.showServerErrorToast(activity);
                }
            }
        }
    }

    @Override
    public void onError(String dcaError) {
        //DISMISS LOADER
        activity.loaderManager.releaseDialog();
        AppUtils.showServerErrorToast(activity);
    }
}
