package app.booking2;

import com.syrolio.webservice.entities.DcaSignUpTermsAndConditions;

import app.ui.tags.ResponseCallback;

/**
 * Bridges a app.network.http.ResponseCallback to a ResponseCallback for sign-up terms. A no-network error goes to the
 * presenter's repository and never reaches the callback.
 */
public class SignUpTermsCallback implements app.network.http.ResponseCallback {
    public final ResponseCallback callback;
    public final BrandPresenter signUpService;

    public SignUpTermsCallback(BrandPresenter signUpService, ResponseCallback callback) {
        this.signUpService = signUpService;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        // A success payload of any other type throws ClassCastException here.
        DcaSignUpTermsAndConditions result = (DcaSignUpTermsAndConditions) response;
        callback.onResponse(result);
    }

    @Override
    public void onError(String error) {
        callback.onError(error);
    }

    @Override
    public void onNoNetworkError() {
        signUpService.repository.onNoNetworkError();
    }
}
