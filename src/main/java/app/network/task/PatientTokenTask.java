/*
 * Sends the stored registrationId to PatientApi.getRegistrationId2 and returns the string it gives
 * back, or null if it throws.
 */
package app.network.task;

import app.network.http.ResponseCallback;
import app.patientapi.PatientApi;
import net.quavotia.ApiException;

/**
 * Passes the registration ID to server.
 */
public class PatientTokenTask extends ApiRequestTask<String> {
    public final String registrationId;

    public PatientTokenTask(String registrationId, ResponseCallback<String> callback) {
        super(callback);
        this.registrationId = registrationId;
    }

    @Override
    public String doInBackground(Void... args) {
        checkNetwork();
        String token = null;

        try {
            PatientApi patientApi = PatientApi.getInstance();
            token = patientApi.getRegistrationId2(registrationId);
        } catch (ApiException e) {
            // Written directly rather than through setError, so failed is not set by this path.
            errorMessage = e.getMessage();
        }

        return token;
    }
}
