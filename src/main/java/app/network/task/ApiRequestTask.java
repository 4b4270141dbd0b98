/*
 * Base class for tasks that need a signed-in session. Subclasses call checkNetwork first in
 * doInBackground; this override then refreshes the token before any request. After that, a
 * subclass either calls the patient API itself or uses the inherited helpers. Those helpers send
 * the task's url through the shared MedicalHistoryClient and parse the reply.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.patientapi.AuthManager;
import app.patientapi.AuthService;
import app.patientapi.MedicalHistoryClient;
import api.network.ApiConstants;
import net.quavotia.ApiException;
import net.quavotia.IoWrapperException;
import app.network.http.ResponseCallback;

/**
 * Asynchronous task that refreshes the authentication token when the network is available.
 */
public abstract class ApiRequestTask<T> extends ApiTask<T> {

    /**
     * This is taken from the AuthManager singleton when each task is built. Subclasses also call
     * refreshAndFetchBenefits on it after certain updates.
     */
    public AuthService apiService = AuthManager.getInstance();

    public ApiRequestTask(ResponseCallback<T> callback, Object extra) {
        super(callback, extra);
    }

    public ApiRequestTask(ResponseCallback<T> callback) {
        super(callback);
    }

    public ApiRequestTask() {

    }

    @Override
    public T runSync() throws IoWrapperException {
        return fetch(true);
    }

    @Override
    public DcaResponseResult postRequest(Object postParameters) throws ApiException {
        return parseResult(MedicalHistoryClient.getInstance().sendRequest(url, postParameters, true, ApiConstants.putMethod));
    }

    @Override
    public void checkNetwork() {
        super.checkNetwork();
        // The refresh is attempted only when the base check leaves networkAvailable true. Offline,
        // no token call is made and no error is set here.
        if (networkAvailable) {
            try {
                apiService.refreshTokenIfNeeded();
            } catch (ApiException e) {
               setError(e.getMessage());
            }
        }
    }

    public DcaResponseResult sendGet(Object deleteParameters) throws ApiException {
        return parseResult(MedicalHistoryClient.getInstance().sendRequest(url, deleteParameters, true, ApiConstants.deleteMethod));
    }

}
