/*
 * Same adapter as BooleanCallback but bound to a SyncTask. Its non-final errorHandler receives the
 * no-network signal as it stands when the signal arrives.
 */
package app.booking2;

import app.ui.tags.ResponseCallback;

public class BooleanCallbackWrapper implements app.network.http.ResponseCallback {

    public final SyncTask owner;
    public final ResponseCallback<Boolean> listener;

    public BooleanCallbackWrapper(SyncTask owner, ResponseCallback<Boolean> listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object response) {
        listener.onResponse((Boolean) response);
    }

    @Override
    public void onError(String message) {
        listener.onError(message);
    }

    @Override
    public void onNoNetworkError() {
        owner.errorHandler.onNoNetworkError();
    }
}
