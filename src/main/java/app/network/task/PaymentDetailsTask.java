/*
 * Fetches one DcaPayment with the transaction id appended as the last URL path segment, returning
 * null when the fetch fails.
 */
package app.network.task;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;
import com.syrolio.webservice.entities.DcaPayment;
import com.google.gson.reflect.TypeToken;

/**
 * Fetches payment details from server.
 */
@ApiEndpoint(url = "https://api.clinic-app.example/api/patient/payment/getPaymentDetails")
public class PaymentDetailsTask extends ApiRequestTask<DcaPayment> {

    public PaymentDetailsTask(String transactionId, ResponseCallback<DcaPayment> callback) {
        super(callback);
        appendPath(transactionId);
        // The anonymous subclass keeps the DcaPayment type for the JSON parser.
        typeToken = new TypeToken<DcaPayment>() {};
    }

    @Override
    public DcaPayment doInBackground(Void... args) {
        checkNetwork();
        return fetchOrNull();
    }
}
