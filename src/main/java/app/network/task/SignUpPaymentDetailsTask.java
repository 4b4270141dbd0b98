/*
 * Fetches DcaSignUpPaymentDetails from the annotated endpoint with no path or query added,
 * returning null when the fetch fails.
 */
package app.network.task;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;
import com.syrolio.webservice.entities.DcaSignUpPaymentDetails;
import com.google.gson.reflect.TypeToken;

/**
 * Fetches sign-up payment details from server.
 */
@ApiEndpoint(url = "https://api.clinic-app.example/api/patient/signup/getPaymentDetails")
public class SignUpPaymentDetailsTask extends ApiRequestTask<DcaSignUpPaymentDetails> {

    public SignUpPaymentDetailsTask(ResponseCallback callback) {
        super(callback);
        // Set after super so the JSON parser knows to build DcaSignUpPaymentDetails.
        typeToken = new TypeToken<DcaSignUpPaymentDetails>(){};
    }

    @Override
    public DcaSignUpPaymentDetails doInBackground(Void... args) {
        checkNetwork();
        return fetchOrNull();
    }
}
