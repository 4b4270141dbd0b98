/*
 * Turns an upload task's string result into a File callback. Only a non-null success key leads to
 * onResponse, and the callback receives the uploaded file instead of the key. Error messages are
 * passed on unchanged, and a missing network goes to the errorHandler of the
 * DiagnosticResultsManager that created it.
 */
package app.booking2;

import app.ui.tags.ResponseCallback;

import java.io.File;

public class UploadCallback implements app.network.http.ResponseCallback {
    public final DiagnosticResultsManager parent;
    public final ResponseCallback<File> callback;
    public final File file;

    public UploadCallback(DiagnosticResultsManager parent, ResponseCallback<File> callback, File file) {
        this.parent = parent;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void onSuccess(Object data) {
        String key = (String) data;
        if(key != null) {
            String tag = DiagnosticResultsManager.TAG;
            callback.onResponse(file);
        }
    }

    @Override
    public void onError(String message) {
        String tag = DiagnosticResultsManager.TAG;
        callback.onError(message);
    }

    @Override
    public void onNoNetworkError() {
        parent.errorHandler.onNoNetworkError();
    }
}
