/*
 * Receives the server's answer to the declaration upload and closes the loader dialog before
 * acting on it. On success the caller gets RESULT_OK and the family member index, and the screen
 * finishes. Field errors go to the file picker, and any other failure shows the general server
 * error.
 */
package app.auth;

import android.content.Intent;

import com.syrolio.activities.authentication.VerifyPrivelixActivity;
import com.syrolio.webservice.entities.DcaResponseResult;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class PrivelixResultObserver extends SingleViewObserver {
    public final VerifyPrivelixActivity activity;

    public PrivelixResultObserver(VerifyPrivelixActivity activity, ErrorHandlingView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onValue(Object value) {
        DcaResponseResult responseResult = (DcaResponseResult) value;
        this.activity.loaderManager.releaseDialog();
        if(responseResult.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("familyMemberIndex", activity.familyMemberIndex);
            // -1 is Activity.RESULT_OK; the caller reads familyMemberIndex from this intent.
            activity.setResult(-1, intent);
            activity.finish();
        } else if(responseResult.getErrors() != null) {
            activity.uploadFilePicker.showValidationErrors(responseResult);
        } else {
            activity.showGeneralServerError();
        }
    }
}
