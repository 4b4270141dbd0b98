/*
 * Updates the patient's social history. The caller's object is PUT to a relative path, which
 * AppUtils.buildApiUrl joins onto the API base.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaUpdateSocialHistory;

import app.patientapi.PatientApi;
import api.network.ApiConstants;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;
import app.booking2.AppUtils;

public class UpdateSocialHistoryTask extends ApiRequestTask<DcaResponseResult> {

    public DcaUpdateSocialHistory socialHistory;

    public UpdateSocialHistoryTask(DcaUpdateSocialHistory socialHistory, ResponseCallback<DcaResponseResult> callback) {
        this.socialHistory = socialHistory;
        this.callback = callback;
    }
    @Override
    public DcaResponseResult doInBackground(Void... voids) {
        checkNetwork();
        DcaResponseResult response = null;
        try {
            // Unlike the body-measurement and NHS-number tasks, the url here is built at run time
            // rather than written out in full.
            response = PatientApi.getInstance().sendRequest(
                    AppUtils.buildApiUrl("/api/patient/socialHistory")
                    , socialHistory, true
                    , ApiConstants.putMethod);
        } catch (ApiException e) {
            // The message is passed to setError, and the null response tells the caller that no
            // result arrived.
            setError(e.getMessage());
        }
        return response;
    }


}
