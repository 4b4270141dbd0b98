/*
 * Adapts an ApiCallback to two listeners. Success results and error messages go to the
 * ResponseCallback, and no-network errors go to the NoNetworkListener, such as
 * NoNetworkBroadcaster.
 */
package app.ui.tags;

import app.core.network.http.ApiCallback;

public final class ApiCallbackAdapter implements ApiCallback {
    public final ResponseCallback responseCallback;
    public final NoNetworkListener noNetworkListener;

    public ApiCallbackAdapter(ResponseCallback responseCallback,
                              NoNetworkListener noNetworkListener) {
        this.responseCallback = responseCallback;
        this.noNetworkListener = noNetworkListener;
    }


    @Override
    public void onSuccess(Object responseOutput) {
        // ResponseCallback is used as a raw type, so the result is passed on without a type check.
        responseCallback.onResponse(responseOutput);
    }

    @Override
    public void onError(String message) {
        responseCallback.onError(message);
    }

    @Override
    public void onNoNetworkError() {
        noNetworkListener.onNoNetworkError();
    }
}
