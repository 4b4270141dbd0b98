/*
 * Sends a request for one emergency contact, addressed by its id, then refreshes benefits and
 * returns whether the request succeeded.
 */
package app.network.task;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;
import com.syrolio.webservice.entities.DcaContact;
import com.syrolio.webservice.entities.DcaResponseResult;
import net.quavotia.ApiException;

/**
 * Deletes an emergency contact on the server.
 */
@ApiEndpoint(url = "https://api.clinic-app.example/api/patient/emergencycontact")
public class EmergencyContactTask extends ApiRequestTask<Boolean> {
    public DcaContact contact;

    public EmergencyContactTask(DcaContact contact, ResponseCallback<Boolean> callback) {
        super(callback);
        this.contact = contact;
        // contact must be non-null here, since its id is read in the constructor.
        appendPath(contact.getContactId());
    }

    @Override
    public Boolean doInBackground(Void... args) {
        checkNetwork();
        DcaResponseResult result = null;
        try {
            try {
                result = sendGet(contact);
            } catch (ApiException e) {
                setError(e.getMessage());
            }
            // refresh runs after the delete attempt even when the delete threw.
            apiService.refreshAndFetchBenefits();
        } catch (ApiException e) {
            // A failure of the refresh is recorded as well, even after a successful request.
            setError(e.getMessage());
        }
        // True only for a non-null result whose isSuccess is true; an exception from sendGet
        // leaves it false.
        return result != null && result.isSuccess();
    }
}
