/*
 * Forwards network results to a UI ResponseCallback. DcaResponseResult successes and error
 * messages go straight through. Lost connectivity is reported only to the CancelableTaskHolder's
 * dataSource.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.ui.tags.ResponseCallback;

/** Adapter which forwards responses to local call-backs. */
public class ResultForwarder implements app.network.http.ResponseCallback {

    public final ResponseCallback callback;
    public final CancelableTaskHolder presenter;

    public ResultForwarder(CancelableTaskHolder presenter, ResponseCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // The success value must be a DcaResponseResult, or the cast throws.
        DcaResponseResult response = (DcaResponseResult) o;
        callback.onResponse(response);
    }

    @Override public void onError(String error) {
        callback.onError(error);
    }

    @Override public void onNoNetworkError() {
        presenter.dataSource.onNoNetworkError();
    }
}
