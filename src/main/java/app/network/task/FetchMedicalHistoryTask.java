/*
 * Fetches one patient's medical history by passing the patientId given at construction to
 * getMedicalHistory. The token is refreshed first, and an ApiException ends in setError and a null
 * result.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaMedicalHistory;

import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class FetchMedicalHistoryTask extends ApiRequestTask<DcaMedicalHistory> {

    public String patientId;

    public FetchMedicalHistoryTask(String patientId, ResponseCallback<DcaMedicalHistory> callback) {
        this.callback = callback;
        this.patientId = patientId;
    }
    @Override
    public DcaMedicalHistory doInBackground(Void... voids) {
        checkNetwork();
        DcaMedicalHistory response = null;
        try {
            response = PatientApi.getInstance().getMedicalHistory(patientId);
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        return response;
    }
}
