package app.network.task;

import api.network.ApiConstants;
import g.a.n1.annotation.ApiEndpoint;
import app.network.http.HttpResponse;
import app.network.http.ResponseCallback;
import app.patientapi.MedicalHistoryClient;
import com.syrolio.webservice.entities.DcaContact;
import com.syrolio.webservice.entities.DcaResponseResult;
import net.quavotia.ApiException;

/**
 * Sends an emergency contact to server.
 */
@ApiEndpoint(url = "https://api.clinic-app.example/api/patient/emergencycontact")
public class EmergencyContactTask extends ApiRequestTask<Boolean> {
    public DcaContact contact;

    public EmergencyContactTask(DcaContact contact, ResponseCallback<Boolean> callback) {
        super(callback);
        this.contact = contact;
        // contact must be non-null; its ID becomes a path segment of the URL.
        appendPath(contact.getContactId());
    }

    @Override
    public Boolean doInBackground(Void... args) {
        checkNetwork();
        DcaResponseResult result = null;
        try {
            try {
                HttpResponse response = MedicalHistoryClient.getInstance().sendRequest(url, contact, true, ApiConstants.putMethod);
                result = parseResult(response);
                // A refused contact hands the server's validation errors on, for onServerError to show them on the fields.
                if (result.getErrors() != null) {
                    setError(response.body);
                }
            } catch (ApiException e) {
                setError(e.getMessage());
            }
            // refresh runs after the save attempt even when the save threw.
            apiService.refreshAndFetchBenefits();
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        // True only when a result came back and reports success; any exception yields false.
        return result != null && result.isSuccess();
    }
}
