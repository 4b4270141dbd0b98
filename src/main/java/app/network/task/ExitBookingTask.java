/*
 * Sends a body-less request using ApiConstants.deleteMethod to the annotated exit-booking
 * endpoint, with the appointment id as a query parameter. Returns whether the server answered with
 * a success status.
 */
package app.network.task;

import api.network.ApiConstants;
import g.a.n1.annotation.ApiEndpoint;
import app.network.http.HttpHelper;
import app.network.http.HttpResponse;
import app.network.http.ResponseCallback;
import app.patientapi.MedicalHistoryClient;
import app.patientapi.PatientApi;
import com.google.gson.reflect.TypeToken;
import net.quavotia.ApiException;

/**
 * Notifies the server that the booking process of an appointment was exited.
 */
@ApiEndpoint(url = "https://api.clinic-app.example/api/patient/appointment/exitBookingProcess")
public class ExitBookingTask extends ApiRequestTask<Boolean> {
    public ExitBookingTask(String id, ResponseCallback<Boolean> callback) {
        super(callback);
        // E.g. id "42" gives .../exitBookingProcess?appointmentId=42; a null id adds no parameter.
        appendQuery("appointmentId", id);
        typeToken = new TypeToken<Boolean>() {};
    }

    @Override
    public Boolean doInBackground(Void... args) {
        checkNetwork();
        boolean result = false;

        try {
            PatientApi.getInstance();
            String url = this.url;
            MedicalHistoryClient.getInstance();
            HttpResponse response;
            try {
                // Any exception from the HTTP call is rewrapped as ApiException, so the single
                // catch below handles it.
                response = HttpHelper.postJson(url, null, true, ApiConstants.deleteMethod);
            } catch (Exception e) {
                throw new ApiException(e.getMessage());
            }
            result = response.isSuccessful();
        } catch (ApiException e) {
            // Only errorMessage is written here, not failed via setError, and result stays false.
            errorMessage = e.getMessage();
        }

        return result;
    }
}
