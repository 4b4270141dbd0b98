/*
 * Adapts the network layer's untyped callback to a Boolean ResponseCallback. The success payload
 * is cast to Boolean and error messages pass through. Network loss goes to the owner's
 * errorHandler, which is read at call time because that field can be reassigned.
 */
package app.booking2;

import app.ui.tags.ResponseCallback;

public class BooleanCallback implements app.network.http.ResponseCallback {

    public final CancellableTaskPresenter owner;
    public final ResponseCallback<Boolean> listener;

    public BooleanCallback(CancellableTaskPresenter owner, ResponseCallback<Boolean> listener) {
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
