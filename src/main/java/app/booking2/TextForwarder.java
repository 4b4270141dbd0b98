/*
 * Passes a network string response to the UI callback unchanged and forwards error messages as
 * they are. No-network errors go to the CancelableTaskHolder's dataSource instead of the callback.
 */
package app.booking2;

import app.ui.tags.ResponseCallback;

/** Adapter which forwards responses to local call-backs. */
public class TextForwarder implements app.network.http.ResponseCallback {

    public final ResponseCallback callback;
    public final CancelableTaskHolder presenter;

    public TextForwarder(CancelableTaskHolder presenter, ResponseCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // A null response is forwarded as null, since nothing here checks for it.
        String s = (String) o;
        callback.onResponse(s);
    }

    @Override public void onError(String error) {
        callback.onError(error);
    }

    @Override public void onNoNetworkError() {
        presenter.dataSource.onNoNetworkError();
    }
}
