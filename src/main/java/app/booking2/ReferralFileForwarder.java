/*
 * Network callback adapter for a referral file download. A non-null string result reports the
 * stored file to the UI callback, and a null result reports a fixed download error. Other errors
 * pass through unchanged, and no-network errors go to the DiagnosticResultsManager's errorHandler.
 */
package app.booking2;

import app.ui.tags.ResponseCallback;

import java.io.File;

/** Adapter which forwards responses to local call-backs. */
public class ReferralFileForwarder implements app.network.http.ResponseCallback {

    public final ResponseCallback callback;
    public final File file;
    public final DiagnosticResultsManager referral;

    public ReferralFileForwarder(DiagnosticResultsManager referral, ResponseCallback callback, File file) {
        this.referral = referral;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void onSuccess(Object o) {
        String s = (String) o;
        // The string's content is never inspected; only null versus non-null decides success.
        if (s != null) {
            callback.onResponse(file);
        } else {
            callback.onError("Error downloading 'Referral approval request' file.");
        }
    }

    @Override
    public void onError(String error) {
        callback.onError(error);
    }

    @Override
    public void onNoNetworkError() {
        referral.errorHandler.onNoNetworkError();
    }
}
