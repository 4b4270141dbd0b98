/*
 * Builds a GET URL from the annotated endpoint plus the appointment id and fetches one
 * DcaAppointmentDetails, returning null when the fetch fails.
 */
package app.network.task;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;
import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.google.gson.reflect.TypeToken;

/**
 * fetches appointment details data from server.
 */
@ApiEndpoint(url = "https://api.clinic-app.example/api/patient/appointment/details/")
public class AppointmentDetailsTask extends ApiRequestTask<DcaAppointmentDetails> {
    public AppointmentDetailsTask(String id, ResponseCallback<DcaAppointmentDetails> callback) {
        super(callback);
        // The id becomes the last path segment, e.g. "A17" gives .../appointment/details/A17.
        appendPath(id);
        typeToken = new TypeToken<DcaAppointmentDetails>() {};
    }

    @Override
    public DcaAppointmentDetails doInBackground(Void... args) {
        checkNetwork();
        return fetchOrNull();
    }
}
