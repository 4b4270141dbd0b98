package app.booking2;

import java.io.File;

import app.ui.tags.ResponseCallback;

/**
 * Hands the downloaded referral approval request file to the callback; the same relay as ReferralFileForwarder.
 */
public class ReferralApprovalDownloadCallback extends ReferralFileForwarder {

    public ReferralApprovalDownloadCallback(DiagnosticResultsManager referral, ResponseCallback callback, File file) {
        super(referral, callback, file);
    }
}
