/*
 * Passes a session id and a DcaRegistration to PatientApi.registerPushNotification and returns its
 * DcaResponseResult, or null when it throws.
 */
package app.network.task;

import app.network.http.ResponseCallback;
import app.patientapi.PatientApi;
import com.syrolio.webservice.entities.DcaRegistration;
import com.syrolio.webservice.entities.DcaResponseResult;
import net.quavotia.ApiException;

/**
 * Sends registration details to server.
 */
public class RegistrationTask extends ApiRequestTask<DcaResponseResult> {
    public String sessionId;
    public DcaRegistration registration;

    public RegistrationTask(String sessionId, DcaRegistration device, ResponseCallback<DcaResponseResult> callback) {
        super(callback);
        this.sessionId = sessionId;
        // The constructor's device argument is stored as registration.
        this.registration = device;
    }

    @Override
    public DcaResponseResult doInBackground(Void... args) {
        checkNetwork();
        DcaResponseResult result = null;

        try {
            result = PatientApi.getInstance().registerPushNotification(sessionId, registration);
        } catch (ApiException e) {
            // Only errorMessage is recorded; failed is not set on this path.
            errorMessage = e.getMessage();
        }

        // Null here means either an ApiException or a null answer from registerPushNotification.
        return result;
    }
}
