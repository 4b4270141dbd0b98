/*
 * Caches a fetched NHS GP practice list on the owner and forwards it when a listener exists. With
 * a null listener, a fetch only fills the cache.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaNhsGpPracticesList;

import app.ui.tags.ResponseCallback;

public class NhsGpListCallback implements app.network.http.ResponseCallback {

    public final GpPracticesRepository owner;
    public final ResponseCallback<DcaNhsGpPracticesList> listener;

    public NhsGpListCallback(GpPracticesRepository owner, ResponseCallback<DcaNhsGpPracticesList> listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object response) {
        DcaNhsGpPracticesList list = (DcaNhsGpPracticesList) response;
        // A null list is neither cached nor delivered, so the listener hears nothing.
        if (list != null) {
            // The cache is written before notifying, so the listener can already read "nhsGpList"
            // from it.
            owner.cache.put("nhsGpList", list);
            if (listener != null) {
                listener.onResponse(list);
            }
        }
    }

    @Override
    public void onError(String message) {
        if (listener != null) {
            listener.onError(message);
        }
    }

    @Override
    public void onNoNetworkError() {
        owner.callback.onNoNetworkError();
    }
}
