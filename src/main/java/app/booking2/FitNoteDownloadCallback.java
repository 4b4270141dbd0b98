package app.booking2;

import java.io.File;

import app.ui.tags.ResponseCallback;

/**
 * Hands the downloaded fit note file to the listener; the same relay as FileCallback.
 */
public class FitNoteDownloadCallback extends FileCallback {

    public FitNoteDownloadCallback(DiagnosticResultsManager owner, ResponseCallback<File> listener, File file) {
        super(owner, listener, file);
    }
}
