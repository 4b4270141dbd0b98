package app.booking2;

import app.ui.tags.ResponseCallback;

/**
 * Hands the accepted or updated terms to the callback. No-network errors go to the presenter's data source instead.
 */
public class ResultRequestListener implements app.network.http.ResponseCallback {

    public final ReferralListPresenter presenter;
    public final ResponseCallback callback;

    public ResultRequestListener(ReferralListPresenter presenter, ResponseCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        callback.onResponse(o);
    }

    @Override
    public void onError(String error) {
        callback.onError(error);
    }

    @Override
    public void onNoNetworkError() {
        presenter.dataSource.onNoNetworkError();
    }
}
