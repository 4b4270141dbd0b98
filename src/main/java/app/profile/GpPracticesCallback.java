/*
 * Stores the NHS GP practice list returned by the server on the edit activity, for the chooser to
 * use later. The loading dialog is released in both outcomes, and an error shows the general
 * server error.
 */
package app.profile;

import com.syrolio.activities.profile.ProfileGpDetailsEditNhsGpActivity;
import com.syrolio.webservice.entities.DcaNhsGpPracticesList;

import app.network.callback.ResponseCallback;

public class GpPracticesCallback implements ResponseCallback {

    public final ProfileGpDetailsEditNhsGpActivity activity;

    public GpPracticesCallback(ProfileGpDetailsEditNhsGpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DcaNhsGpPracticesList list = (DcaNhsGpPracticesList) response;
        activity.loaderManager.releaseDialog();
        // A null list, or a null practices field, leaves activity.gpPractices unchanged, so any
        // earlier list is kept.
        if (list != null && list.getGpPractices() != null) {
            activity.gpPractices = list.getGpPractices();
        }
    }

    @Override
    public void onError(String errorMessage) {
        activity.loaderManager.releaseDialog();
        activity.showGeneralServerError();
    }
}
