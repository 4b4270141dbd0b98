/*
 * Fetches the list of accessible patients through PatientApi on the background thread and returns
 * it, or null, as the task result.
 */
package app.network.task;

import app.network.http.ResponseCallback;
import app.patientapi.PatientApi;
import com.syrolio.webservice.entities.DcaAccessiblePatient;
import net.quavotia.ApiException;

import java.util.ArrayList;

public class AccessiblePatientsTask extends ApiRequestTask<ArrayList<DcaAccessiblePatient>> {
    public AccessiblePatientsTask(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public ArrayList<DcaAccessiblePatient> doInBackground(Void... params) {
        checkNetwork();
        ArrayList<DcaAccessiblePatient> accessiblePatients = null;

        try {
            // An ApiException leaves the list null and its message is passed to setError.
            accessiblePatients = PatientApi.getInstance().getAccessiblePatients();

        } catch (ApiException e) {
            setError(e.getMessage());
        }

        return accessiblePatients;
    }
}
