/*
 * Response callback that is created with the settings activity but keeps no reference to it, so
 * neither a result nor an error changes anything on screen.
 */
package app.profile;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.ui.tags.ResponseCallback;

public class SuccessResultCallback implements ResponseCallback<DcaResponseResult> {

    public SuccessResultCallback(ProfileSettingsActivity activity) {
    }

    @Override
    public void onResponse(DcaResponseResult result) {
        if (result != null) {
            result.isSuccess();
        }
    }

    @Override
    public void onError(String message) {
    }
}
