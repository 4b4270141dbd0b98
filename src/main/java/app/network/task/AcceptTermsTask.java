/*
 * Records the patient's acceptance of the terms and conditions. It does this with a PUT to a fixed
 * endpoint on the patient API, after the inherited checkNetwork has refreshed the token when a
 * network is present.
 */
package app.network.task;

import app.patientapi.PatientApi;
import api.network.ApiConstants;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaSignUpTermsAndConditions;

public class AcceptTermsTask extends ApiRequestTask<DcaResponseResult> {

    public AcceptTermsTask(ResponseCallback callback) {
        this.callback = callback;
    }
    @Override
    public DcaResponseResult doInBackground(Void... voids) {
        checkNetwork();
        DcaResponseResult response = null;
        try {
            // The request body is a newly built object with nothing set on it, so the task needs
            // no input beyond its callback.
            DcaSignUpTermsAndConditions termsAndConditions = new DcaSignUpTermsAndConditions();
            response = PatientApi.getInstance().sendRequest(
                    "https://api.telehealth.example/api/patient/TermsAndConditions/Accept"
                    , termsAndConditions, true
                    , ApiConstants.putMethod);
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        // When sendRequest throws, response is still null and setError holds the message.
        return response;
    }
}
