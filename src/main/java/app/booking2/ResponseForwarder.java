/*
 * Adapts the network layer's callback to the UI ResponseCallback. Successes are cast to
 * DcaResponseResult and passed on, and error messages pass through unchanged. No-network errors go
 * to the ScreenDependencies' dataSource rather than to the callback.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.ui.tags.ResponseCallback;

/** Adapter which forwards responses to local call-backs. */
public class ResponseForwarder implements app.network.http.ResponseCallback {
    public final ResponseCallback callback;
    public final ScreenDependencies presenter;

    public ResponseForwarder(ScreenDependencies presenter, ResponseCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        // Any other success type makes this cast throw before the callback is reached.
        DcaResponseResult resp = (DcaResponseResult) response;
        callback.onResponse(resp);
    }

    @Override public void onError(String error) {
        callback.onError(error);
    }

    @Override public void onNoNetworkError() {
        presenter.dataSource.onNoNetworkError();
    }
}
