/*
 * Adapts an app.network.http.ResponseCallback to a typed callback of DcaResponseResult. Success
 * data is cast and forwarded, and error messages pass through unchanged. A missing network is
 * reported to the owning GpPracticesRepository's NoNetworkListener instead of to the wrapped
 * callback.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.ui.tags.ResponseCallback;

public class GpPracticesResultCallback implements app.network.http.ResponseCallback {

    public final GpPracticesRepository parent;
    public final ResponseCallback<DcaResponseResult> callback;

    public GpPracticesResultCallback(GpPracticesRepository parent, ResponseCallback<DcaResponseResult> callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        DcaResponseResult value = (DcaResponseResult) data;
        callback.onResponse(value);
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }

    @Override
    public void onNoNetworkError() {
        parent.callback.onNoNetworkError();
    }
}
