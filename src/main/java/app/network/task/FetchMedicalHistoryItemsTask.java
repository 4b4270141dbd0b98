/*
 * Loads medical history items through the patient API's getMedicalConditions. The class extends
 * ApiTask, so its checkNetwork does no token refresh. A failure sets the error and returns null.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaMedicalHistoryItem;

import java.util.ArrayList;

import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class FetchMedicalHistoryItemsTask extends ApiTask<ArrayList<DcaMedicalHistoryItem>> {

    public FetchMedicalHistoryItemsTask(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public ArrayList<DcaMedicalHistoryItem> doInBackground(Void... voids) {
        checkNetwork();
        ArrayList<DcaMedicalHistoryItem> response = null;
        try {
            response = PatientApi.getInstance().getMedicalConditions();
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        return response;
    }
}
