/*
 * Network callback for updated terms and conditions. On success it forwards the terms text; a null
 * result becomes an error with an empty message; plain errors pass through; and no-network goes to
 * the presenter's repository. A null UI callback is tolerated.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaUpdatedTermsAndConditions;

import app.network.http.ResponseCallback;

public class SyncUserTask implements ResponseCallback {

    public final BrandPresenter presenter;
    public final app.ui.tags.ResponseCallback callback;

    public SyncUserTask(BrandPresenter presenter, app.ui.tags.ResponseCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        DcaUpdatedTermsAndConditions tatsUpdated = (DcaUpdatedTermsAndConditions) data;
        if (tatsUpdated != null) {
            if (callback != null) {
                callback.onResponse(tatsUpdated.getText());
            }
        } else {
            if (callback != null) {
                callback.onError("");
            }
        }
    }

    @Override
    public void onError(String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    @Override
    public void onNoNetworkError() {
        // No-network skips the callback entirely, even when one is set.
        presenter.repository.onNoNetworkError();
    }
}
