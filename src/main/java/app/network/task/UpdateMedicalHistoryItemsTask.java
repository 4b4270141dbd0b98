/*
 * Saves which medical history items a patient has in one history category. The constructor turns
 * the chosen items into a request holding only their ids plus the patient id. doInBackground sends
 * that request with the category through sendMedicalHistoryItems, after the inherited token
 * refresh.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaMedicalHistoryItem;
import com.syrolio.webservice.entities.DcaMedicalHistoryItems;

import java.util.ArrayList;

import app.medhistory.sections.HistoryCategory;
import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.HttpResponse;
import app.network.http.ResponseCallback;

public class UpdateMedicalHistoryItemsTask extends ApiRequestTask<HttpResponse> {

    /**
     * This is the category passed along with the request. It is not copied into the request
     * itself.
     */
    public HistoryCategory patientRef;
    public ArrayList<DcaMedicalHistoryItem> historyItems;

    public DcaMedicalHistoryItems historyRequest;

    public UpdateMedicalHistoryItemsTask(String patientId, HistoryCategory patientRef,
                                         ArrayList<DcaMedicalHistoryItem> items,
                                         ResponseCallback<HttpResponse> callback) {
        this.callback = callback;
        this.patientRef = patientRef;
        historyItems = items;
        historyRequest = new DcaMedicalHistoryItems();
        historyRequest.setMedicalHistoryItems(new ArrayList<>());
        // Ids are added in list order. For example, items with ids "a" and "b" give the id list
        // ["a","b"], and an empty list gives an empty id list. The items argument must not be
        // null, because the loop dereferences it.
        for (DcaMedicalHistoryItem dcaitem: historyItems) {
            historyRequest.getMedicalHistoryItems().add(dcaitem.getId());
        }
        // Because the request is complete at construction, later changes to historyItems do not
        // change what doInBackground sends.
        historyRequest.setPatientId(patientId);

    }
    @Override
    public HttpResponse doInBackground(Void... voids) {
        checkNetwork();
        HttpResponse response = null;
        try {
            response = PatientApi.getInstance().sendMedicalHistoryItems(patientRef, historyRequest);
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        return response;
    }
}
