/*
 * Handles the response of the NHS practice update task. Both outcomes release the loader dialog
 * first. A non-null, successful DcaResponseResult notifies the listener; a null or failed result,
 * or an error, shows the fragment's error.
 */
package app.profile.contactdetails;

import app.network.callback.ResponseCallback;

import com.syrolio.webservice.entities.DcaResponseResult;

public class GpUpdateCallback implements ResponseCallback {

    public final GpDetailsFragment fragment;

    public GpUpdateCallback(GpDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {

        // A null response passes the cast and takes the error branch.
        DcaResponseResult result = (DcaResponseResult) response;
        fragment.loader.releaseDialog();

        if (result != null && result.isSuccess()) {
            if (fragment.listener != null) {
                fragment.listener.onSaveSuccess();
            }
        } else {
            fragment.showError();
        }
    }


    @Override
    public void onError(String errorMessage) {
        fragment.loader.releaseDialog();
        fragment.showError();
    }
}
