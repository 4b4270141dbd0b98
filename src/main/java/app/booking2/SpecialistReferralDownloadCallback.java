package app.booking2;

import java.io.File;

import app.ui.tags.ResponseCallback;

/**
 * Hands the downloaded specialist referral file to the listener; the same relay as FileCallback.
 */
public class SpecialistReferralDownloadCallback extends FileCallback {

    public SpecialistReferralDownloadCallback(DiagnosticResultsManager owner, ResponseCallback<File> listener, File file) {
        super(owner, listener, file);
    }
}
