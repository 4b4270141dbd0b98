/*
 * Handles the patient-info load for the NHS GP edit screen. The loading dialog is released first
 * in both outcomes. In edit mode, the returned GP details fill the GP button and the pending
 * update request; an error shows the general server error.
 */
package app.profile;

import com.syrolio.activities.profile.ProfileGpDetailsEditNhsGpActivity;
import com.syrolio.webservice.entities.DcaGeneralPatientInfo;
import com.syrolio.webservice.entities.DcaGpDetails;

import app.network.callback.ResponseCallback;

public class GpDetailsLoadCallback implements ResponseCallback {

    public final ProfileGpDetailsEditNhsGpActivity activity;

    public GpDetailsLoadCallback(ProfileGpDetailsEditNhsGpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DcaGeneralPatientInfo patientInfo = (DcaGeneralPatientInfo) response;
        activity.loaderManager.releaseDialog();

        DcaGpDetails gpDetails = patientInfo.getGpDetails();

        if (activity.editMode && gpDetails != null) {
            String gpPractice = gpDetails.getGpPractice();
            if (gpPractice != null) {
                activity.addGpButton.setText(gpPractice);
                activity.addGpButton.setSelected(true);
                // The button shows the saved practice as selected and stops taking clicks.
                activity.addGpButton.setClickable(false);
            }

            String gpPracticeId = gpDetails.getGpPracticeId();
            if (gpPracticeId != null) {
                // The pending request gets the existing practice id, so a later save sends it even
                // when the user picks nothing new.
                activity.updateRequest.setGpPracticeId(gpPracticeId);
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        activity.loaderManager.releaseDialog();
        activity.showGeneralServerError();
    }
}
