/*
 * Handles a success-or-failure response for SignUpActivity2 and always releases the loader first.
 * The general server error is shown on a network error, a null result or a result whose isSuccess
 * is false; a successful result does nothing else.
 */
package app.auth;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.network.callback.ResponseCallback;

public class ResultResponseCallback implements ResponseCallback {

    public final SignUpActivity2 viewModel;

    public ResultResponseCallback(SignUpActivity2 signUpActivity2) {
        this.viewModel = signUpActivity2;
    }

    @Override
    public void onResponse(Object obj) {
        DcaResponseResult dcaResponseResult = (DcaResponseResult) obj;
        viewModel.loaderManager.releaseDialog();
        if (dcaResponseResult == null || !dcaResponseResult.isSuccess()) {
            viewModel.showGeneralServerError();
        }
    }

    @Override
    public void onError(String str) {
        viewModel.loaderManager.releaseDialog();
        viewModel.showGeneralServerError();
    }
}
