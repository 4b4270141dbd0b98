/*
 * Network callback that forwards a DcaResponseResult or an error message to the UI callback, and
 * sends no-network failures to the presenter's repository instead.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.network.http.ResponseCallback;

public class SyncAppointmentsTask implements ResponseCallback {

    public final BrandPresenter presenter;
    public final app.ui.tags.ResponseCallback callback;

    public SyncAppointmentsTask(BrandPresenter presenter, app.ui.tags.ResponseCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        DcaResponseResult result = (DcaResponseResult) data;
        // The callback is dereferenced without a check, so it must be non-null.
        callback.onResponse(result);
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }

    @Override
    public void onNoNetworkError() {
        presenter.repository.onNoNetworkError();
    }
}
