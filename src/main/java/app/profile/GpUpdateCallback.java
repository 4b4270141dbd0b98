/*
 * Handles the server's reply to a GP practice update. Success returns RESULT_OK and closes the
 * screen, field errors appear on the GP button, and other failures show the general server error.
 * The loading dialog is released first on every path.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;

import com.syrolio.activities.profile.ProfileGpDetailsEditNhsGpActivity;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaValidationError;

import api.network.ApiConstants;
import app.network.callback.ResponseCallback;

import java.util.ArrayList;

public class GpUpdateCallback implements ResponseCallback {

    public final ProfileGpDetailsEditNhsGpActivity activity;

    public GpUpdateCallback(ProfileGpDetailsEditNhsGpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DcaResponseResult result = (DcaResponseResult) response;
        activity.loaderManager.releaseDialog();
        // A null result only releases the dialog. The screen stays open and shows no message.
        if (result != null) {
            if (result.isSuccess()) {
                Intent resultIntent = new Intent();
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
            } else if (result.getErrors() != null) {
                // Show validation errors for the GP practice field
                ArrayList<DcaValidationError> errors = result.getErrors();
                if (errors != null) {
                    for (DcaValidationError error : errors) {
                        // Only errors whose field name matches gpPracticeIdParam, ignoring case,
                        // are shown. Others are dropped, and with several matches the last message
                        // stays on the button.
                        if (error.getFieldName().equalsIgnoreCase(ApiConstants.gpPracticeIdParam)) {
                            activity.addGpButton.setError(error.getErrorMessage());
                        }
                    }
                }
            } else {
                // Reached when the result is not a success and has no error list.
                activity.showGeneralServerError();
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        activity.loaderManager.releaseDialog();
        activity.showGeneralServerError();
    }
}
