package app.booking2;

import com.syrolio.webservice.entities.DcaTermsAndConditions;

import app.ui.tags.ResponseCallback;

/**
 * Bridges a app.network.http.ResponseCallback to a ResponseCallback for terms and conditions. A no-network error goes
 * to the presenter's repository, not to the callback.
 */
public class TermsAndConditionsCallback implements app.network.http.ResponseCallback {
    public final ResponseCallback callback;
    public final BrandPresenter signUpService;

    public TermsAndConditionsCallback(BrandPresenter signUpService, ResponseCallback callback) {
        this.signUpService = signUpService;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        // A success payload of any other type throws ClassCastException here.
        DcaTermsAndConditions result = (DcaTermsAndConditions) response;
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
