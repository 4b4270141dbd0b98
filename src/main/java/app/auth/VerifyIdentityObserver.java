/*
 * Handles the result of the identity document upload and closes the loader dialog first. Success
 * returns RESULT_OK with no data and finishes the screen. A response carrying errors shows them on
 * the file picker, and any other failure shows the general server error.
 */
package app.auth;

import android.app.Activity;

import com.syrolio.activities.authentication.VerifyIdentity;
import com.syrolio.webservice.entities.DcaResponseResult;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class VerifyIdentityObserver extends SingleViewObserver {
    public final VerifyIdentity activity;

    public VerifyIdentityObserver(VerifyIdentity activity, ErrorHandlingView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onValue(Object value) {
        DcaResponseResult responseResult = (DcaResponseResult) value;
        this.activity.loaderManager.releaseDialog();
        if (responseResult.isSuccess()) {
            Activity activity = this.activity;
            // No intent data is attached, so the caller only learns that the check succeeded.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (responseResult.getErrors() != null) {
            activity.uploadFilePicker.showValidationErrors(responseResult);
        } else {
            activity.showGeneralServerError();
        }
    }
}
