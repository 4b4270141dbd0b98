package app.booking2;

import app.ui.tags.ResponseCallback;

/**
 * Relays a Boolean task result to the listener; the same relay as BooleanCallback.
 */
public class PresenterTaskCallback extends BooleanCallback {

    public PresenterTaskCallback(CancellableTaskPresenter owner, ResponseCallback<Boolean> listener) {
        super(owner, listener);
    }
}
