package app.booking2;

import java.io.File;

import app.ui.tags.ResponseCallback;

/**
 * Hands the downloaded appointment notes file to the listener; the same relay as FileCallback.
 */
public class NotesDownloadCallback extends FileCallback {

    public NotesDownloadCallback(DiagnosticResultsManager owner, ResponseCallback<File> listener, File file) {
        super(owner, listener, file);
    }
}
