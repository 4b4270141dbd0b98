package app.booking2;

import com.syrolio.webservice.entities.DcaHealthConcernDetails;

import app.ui.tags.ResponseCallback;

/**
 * The type Health concern callback.
 */
public class HealthConcernCallback implements app.network.http.ResponseCallback {

    public final AsyncTaskHolder owner;
    public final ResponseCallback callback;

    /**
     * Instantiates a new Health concern callback.
     *
     * @param owner    the owner
     * @param callback the callback
     */
    public HealthConcernCallback(AsyncTaskHolder owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        // Results must be DcaHealthConcernDetails or the cast throws; they go to the callback
        // passed in.
        callback.onResponse((DcaHealthConcernDetails) obj);
    }

    @Override
    public void onError(String error) {
        callback.onError(error);
    }

    /**
     * No-network errors go to the owner's callback, not the one passed to this object.
     */
    @Override
    public void onNoNetworkError() {
        owner.callback.onNoNetworkError();
    }
}
