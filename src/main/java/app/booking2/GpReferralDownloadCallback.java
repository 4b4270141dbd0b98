package app.booking2;

import java.io.File;

import app.ui.tags.ResponseCallback;

/**
 * Hands the downloaded GP referral file to the listener; the same relay as FileCallback.
 */
public class GpReferralDownloadCallback extends FileCallback {

    public GpReferralDownloadCallback(DiagnosticResultsManager owner, ResponseCallback<File> listener, File file) {
        super(owner, listener, file);
    }
}
