/*
 * Untyped network callback that hands the listener only the practices inside a
 * DcaPrivateGpPracticesList. It passes errors on and sends network loss to the owner's callback.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaPrivateGpPracticesList;

import app.ui.tags.ResponseCallback;

public class GpPracticesCallback implements app.network.http.ResponseCallback {

    public final ProfileHolder owner;
    public final ResponseCallback listener;

    public GpPracticesCallback(ProfileHolder owner, ResponseCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object response) {
        // A null response throws here, because getGpPractices is called on it without a check.
        listener.onResponse(((DcaPrivateGpPracticesList) response).getGpPractices());
    }

    @Override
    public void onError(String message) {
        listener.onError(message);
    }

    @Override
    public void onNoNetworkError() {
        owner.callback.onNoNetworkError();
    }
}
