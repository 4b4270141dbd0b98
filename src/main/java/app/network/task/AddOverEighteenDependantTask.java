/*
 * Adds a dependant aged over eighteen by passing the caller's details to addOver18Dependant, after
 * the inherited network check and token refresh. If the API throws, setError receives the message
 * and null is returned, so a null result signals failure.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaAddDependantResponse;
import com.syrolio.webservice.entities.DcaAddOverEighteenDependent;

import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class AddOverEighteenDependantTask extends ApiRequestTask<DcaAddDependantResponse> {

    public DcaAddOverEighteenDependent dependant;

    public AddOverEighteenDependantTask(DcaAddOverEighteenDependent dependant, ResponseCallback<DcaAddDependantResponse> callback) {
        this.callback = callback;
        this.dependant = dependant;
    }

    @Override
    public DcaAddDependantResponse doInBackground(Void... voids) {
        checkNetwork();
        DcaAddDependantResponse response = null;
        try {
            response = PatientApi.getInstance().addOver18Dependant(dependant);
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        return response;
    }

}
