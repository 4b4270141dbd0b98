/*
 * Adapts the network callback for a DcaResponseResult to a UI callback. Successes and errors go to
 * the listener, and no-network failures go to a separate NoNetworkListener.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.network.http.ResponseCallback;
import app.ui.tags.NoNetworkListener;

public class ResultCallback implements ResponseCallback<DcaResponseResult> {
	public final app.ui.tags.ResponseCallback<DcaResponseResult> listener;
	public final NoNetworkListener networkListener;

	public ResultCallback(ServiceHolder2 parent, app.ui.tags.ResponseCallback<DcaResponseResult> listener, NoNetworkListener networkListener) {
		this.listener = listener;
		this.networkListener = networkListener;
	}

	@Override
	public void onSuccess(DcaResponseResult result) {
		listener.onResponse(result);
	}

	@Override
	public void onError(String error) {
		listener.onError(error);
	}

	@Override
	public void onNoNetworkError() {
		// No-network failures never reach the listener, so it must not wait on them.
		networkListener.onNoNetworkError();
	}
}
