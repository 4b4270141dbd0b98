/*
 * Fetches a list of DcaMedicalHistoryItem through PatientApi.getAllergies on the background
 * thread.
 */
package app.network.task;

import app.network.http.ResponseCallback;
import app.patientapi.PatientApi;
import com.syrolio.webservice.entities.DcaMedicalHistoryItem;
import net.quavotia.ApiException;

import java.util.ArrayList;

/**
 * Fetches patient medical history items from server.
 */

public class MedicalHistoryTask extends ApiTask<ArrayList<DcaMedicalHistoryItem>>{
    public MedicalHistoryTask( ResponseCallback callback) {
        // Uses ApiTask's no-argument constructor, so url stays null, which this task does not use.
        this.callback = callback;
    }

    @Override
    public ArrayList<DcaMedicalHistoryItem> doInBackground(Void... params) {
        checkNetwork();
        ArrayList<DcaMedicalHistoryItem> result = null;
        try {
            result = PatientApi.getInstance().getAllergies();
        } catch (ApiException e) {
            // On ApiException the list stays null and setError marks the task failed.
            setError(e.getMessage());
        }
        return result;
    }
}
