/*
 * Stores the loaded medical history on the host social history activity, replacing any earlier
 * one; an error shows the general server error and leaves it unchanged.
 */
package app.medhistory;

import com.syrolio.activities.medhistory.SocialHistoryActivity;
import com.syrolio.webservice.entities.DcaMedicalHistory;

import app.ui.tags.ResponseCallback;

public class SocialHistoryLoadCallback implements ResponseCallback {

    public final SocialHistoryActivity host;

    public SocialHistoryLoadCallback(SocialHistoryActivity host) {
        this.host = host;
    }

    @Override
    public void onResponse(Object response) {

        DcaMedicalHistory medicalHistory = (DcaMedicalHistory) response;

        host.medicalHistory = medicalHistory;
    }

    @Override
    public void onError(String error) {

        host.showGeneralServerError();
    }
}
