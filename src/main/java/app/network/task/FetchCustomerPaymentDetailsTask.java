/*
 * Reads the customer's payment details in one call to the inherited fetchOrNull. The url comes
 * from the ApiEndpoint annotation, and the reply type comes from the TypeToken set in the
 * constructor.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaCustomerPaymentDetail;
import com.google.gson.reflect.TypeToken;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;

@ApiEndpoint(
        url = "https://api.telehealth.example/api/patient/payment/getCustomerPaymentDetails"
)
public class FetchCustomerPaymentDetailsTask extends ApiRequestTask<DcaCustomerPaymentDetail> {

    public FetchCustomerPaymentDetailsTask(ResponseCallback callback) {
        super(callback);
        // The token names the single-object reply type, so fetchOrNull's result can be cast to it
        // below.
        typeToken = new TypeToken<DcaCustomerPaymentDetail>(){};
    }

    @Override
    public DcaCustomerPaymentDetail doInBackground(Void... voids) {
        checkNetwork();
        return (DcaCustomerPaymentDetail)
                fetchOrNull();
    }

}
