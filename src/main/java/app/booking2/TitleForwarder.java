/*
 * UI callback wrapper that unwraps a DcaTitle response to its id before passing it on, while
 * errors go through unchanged.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaTitle;

import app.ui.tags.ResponseCallback;

public class TitleForwarder implements ResponseCallback {

    public final ResponseCallback callback;

    public TitleForwarder(TitleRepository presenter, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override public void onResponse(Object response) {
        DcaTitle resp = (DcaTitle) response;
        // The response must be a non-null DcaTitle for the cast and getId to succeed.
        callback.onResponse(resp.getId());
    }

    @Override
    public void onError(String error) {
        callback.onError(error);
    }
}
