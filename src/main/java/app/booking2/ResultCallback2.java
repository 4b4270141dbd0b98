/*
 * Network callback for sign-up. On success, it records sign-up completion on the repository before
 * passing the DcaResponseResult to the UI callback. Errors go to that callback, and no-network
 * failures go to the repository's errorHandler.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.ui.tags.ResponseCallback;

public class ResultCallback2 implements app.network.http.ResponseCallback {

  public final SignUpRepository signUpRepository;
  public final ResponseCallback callback;

  public ResultCallback2(SignUpRepository signUpRepository, ResponseCallback callback) {
    this.signUpRepository = signUpRepository;
    this.callback = callback;
  }

  @Override
  public void onSuccess(Object result) {
    // callback is used without a null check, so it must be non-null.
    DcaResponseResult response = (DcaResponseResult) result;
    signUpRepository.trackSignUpCompleted();

    callback.onResponse(response);
  }

  @Override
  public void onError(String errorMessage) {
    callback.onError(errorMessage);
  }

  @Override
  public void onNoNetworkError() {
    signUpRepository.errorHandler.onNoNetworkError();
  }
}
