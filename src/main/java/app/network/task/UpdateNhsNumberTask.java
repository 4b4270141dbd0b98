/*
 * Updates the patient's NHS number, given as two string parts. It PUTs them to a fixed profile
 * endpoint, then refreshes benefits through the auth service.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaNhsNumber;
import com.syrolio.webservice.entities.DcaResponseResult;

import app.patientapi.PatientApi;
import api.network.ApiConstants;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class UpdateNhsNumberTask extends ApiRequestTask<DcaResponseResult> {

    public final String firstPart;
    public final String secondPart;

    public UpdateNhsNumberTask(String firstPart, String secondPart, ResponseCallback<DcaResponseResult> callback) {
        this.callback = callback;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    @Override
    public DcaResponseResult doInBackground(Void... voids) {
        checkNetwork();
        DcaResponseResult response = null;
        try {
            DcaNhsNumber nhsNumber =
                    new DcaNhsNumber(firstPart, secondPart);
            response = PatientApi.getInstance().sendRequest(
                    "https://api.telehealth.example/api/patient/profile/nhsNumber"
                    , nhsNumber, true
                    , ApiConstants.putMethod);
            // This is reached only when the PUT returns without throwing. If it throws, the
            // already-set response is still returned alongside the error recorded by setError.
            apiService.refreshAndFetchBenefits();
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        return response;
    }


}
