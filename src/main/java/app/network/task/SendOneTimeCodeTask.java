/*
 * Asks the server to send a one-time access code. The request object given at construction is
 * POSTed to a path joined onto the API base by AppUtils.buildApiUrl. This is an ApiTask, so no
 * token refresh precedes it.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaRequestOtp;
import com.syrolio.webservice.entities.DcaResponseResult;

import app.patientapi.PatientApi;
import api.network.ApiConstants;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;
import app.booking2.AppUtils;

public class SendOneTimeCodeTask extends ApiTask<DcaResponseResult> {

    public DcaRequestOtp otpRequest;

    public SendOneTimeCodeTask(DcaRequestOtp request, ResponseCallback<DcaResponseResult> callback) {
        otpRequest = request;
        this.callback = callback;
    }
    @Override
    public DcaResponseResult doInBackground(Void... voids) {
        checkNetwork();
        DcaResponseResult response = null;
        try {
            // The url is built from a relative path, unlike the absolute urls in the PUT tasks
            // here. The body is the caller's request object.
            response = PatientApi.getInstance().sendRequest(
                    AppUtils.buildApiUrl("/api/patient/oneTimeAccessCode/send")
                    , otpRequest, true
                    , ApiConstants.postMethod);
        } catch (ApiException e) {
            // On failure the result stays null and the message is recorded.
            setError(e.getMessage());
        }
        return response;
    }


}
