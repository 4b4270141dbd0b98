/*
 * Sends account details to the patient API's createOver18Account and returns its result. It
 * extends ApiTask, so checkNetwork does no token refresh. A thrown ApiException is reported with
 * setError and leaves the result null.
 */
package app.network.task;

import com.syrolio.webservice.entities.AccountDetails;
import com.syrolio.webservice.entities.DcaResponseResult;

import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class UpdateAccountDetailsTask extends ApiTask<DcaResponseResult> {

    public AccountDetails accountDetails;

    public UpdateAccountDetailsTask(AccountDetails accountDetails, ResponseCallback<DcaResponseResult> callback) {
        this.callback = callback;
        this.accountDetails = accountDetails;
    }
    @Override
    public DcaResponseResult doInBackground(Void... voids) {
        checkNetwork();
        DcaResponseResult response = null;
        try {
            response = PatientApi.getInstance().createOver18Account(accountDetails);
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        return response;
    }
}
