/*
 * Adapts the network callback used for account activation to a UI callback. On success it logs
 * sign-up completion through SignUpRepository first, then passes the result on. Errors go to the
 * listener.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.network.http.ResponseCallback;

public class ActivationCallback implements ResponseCallback<DcaResponseResult> {
	public final SignUpRepository repository;
	public final app.ui.tags.ResponseCallback<DcaResponseResult> listener;

	public ActivationCallback(SignUpRepository repository, app.ui.tags.ResponseCallback<DcaResponseResult> listener) {
		this.repository = repository;
		this.listener = listener;
	}

	@Override
	public void onSuccess(DcaResponseResult responseResult) {
		repository.trackSignUpCompleted();
		listener.onResponse(responseResult);
	}

	@Override
	public void onError(String error) {
		listener.onError(error);
	}

	@Override
	public void onNoNetworkError() {
		// No-network failures skip the listener and go to the repository's shared error handler
		// instead.
		repository.errorHandler.onNoNetworkError();
	}
}
