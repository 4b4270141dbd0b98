/*
 * Bridges the network layer's ResponseCallback to the UI tag ResponseCallback. Successes are cast
 * to DcaResponseResult and errors go to the wrapped callback, while no-network errors go instead
 * to the NoNetworkListener held by the owning CallbackHolder.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.network.http.ResponseCallback;

public class CallbackAdapter implements ResponseCallback {

    public final app.ui.tags.ResponseCallback callback;

    public final CallbackHolder owner;

    public CallbackAdapter(CallbackHolder owner, app.ui.tags.ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // Any success value that is not a DcaResponseResult throws ClassCastException here.
        DcaResponseResult result = (DcaResponseResult) o;
        callback.onResponse(result);
    }

    @Override
    public void onError(String error) {
        callback.onError(error);
    }

    @Override
    public void onNoNetworkError() {

        owner.callback.onNoNetworkError();
    }
}
