/*
 * Fetches DcaPrescriptionData from the annotated endpoint with no path or query added, returning
 * null when the fetch fails.
 */
package app.network.task;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;
import com.syrolio.webservice.entities.DcaPrescriptionData;
import com.google.gson.reflect.TypeToken;

/**
 * Fetches prescription data from server.
 */
@ApiEndpoint(url = "https://api.clinic-app.example/api/patient/prescription/")
public class PrescriptionTask extends ApiRequestTask<DcaPrescriptionData> {

    /**
     * Takes a raw ResponseCallback, so the result type is not checked at compile time.
     */
    public PrescriptionTask(ResponseCallback callback) {
        super(callback);
        typeToken = new TypeToken<DcaPrescriptionData>() {};
    }

    @Override
    public DcaPrescriptionData doInBackground(Void... args) {
        checkNetwork();
        return fetchOrNull();
    }
}
