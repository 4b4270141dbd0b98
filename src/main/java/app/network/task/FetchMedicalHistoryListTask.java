/*
 * Loads medical history items through getMedicines. The element type matches
 * FetchMedicalHistoryItemsTask, but that task calls getMedicalConditions instead. The class
 * extends ApiTask, so there is no token refresh.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaMedicalHistoryItem;

import java.util.ArrayList;

import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class FetchMedicalHistoryListTask extends ApiTask<ArrayList<DcaMedicalHistoryItem>> {

    public FetchMedicalHistoryListTask(ResponseCallback callback) {
        this.callback = callback;
    }
    @Override
    public ArrayList<DcaMedicalHistoryItem> doInBackground(Void... voids) {
        checkNetwork();
        ArrayList<DcaMedicalHistoryItem> response = null;
        try {
            response = PatientApi.getInstance().getMedicines();
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        return response;
    }
}
