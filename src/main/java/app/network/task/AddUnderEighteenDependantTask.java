/*
 * Adds a dependant under eighteen through addUnder18Dependant, using the details given to the
 * constructor. The network check and token refresh inherited from ApiRequestTask run first. An
 * ApiException becomes a setError call and a null return.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaAddDependantResponse;
import com.syrolio.webservice.entities.DcaAddUnderEighteenDependant;

import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class AddUnderEighteenDependantTask extends ApiRequestTask<DcaAddDependantResponse> {

    public DcaAddUnderEighteenDependant dependant;

    public AddUnderEighteenDependantTask(DcaAddUnderEighteenDependant dependant, ResponseCallback<DcaAddDependantResponse> callback) {
        this.callback = callback;
        this.dependant = dependant;
    }

    @Override
    public DcaAddDependantResponse doInBackground(Void... voids) {
        checkNetwork();
        DcaAddDependantResponse response = null;
        try {
            response = PatientApi.getInstance().addUnder18Dependant(dependant);
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        return response;
    }

}
