/*
 * Bridges an upload task's untyped result to a ResponseCallback of File. Only a non-null success
 * key leads to onResponse, and the callback then receives the uploaded file rather than the key.
 * Error messages are forwarded unchanged, and a missing network goes to the
 * DiagnosticResultsManager's errorHandler rather than to the callback.
 */
package app.booking2;

import app.ui.tags.ResponseCallback;

import java.io.File;

public class FileUploadCallback implements app.network.http.ResponseCallback {
    public final DiagnosticResultsManager parent;
    public final ResponseCallback<File> callback;
    public final File file;

    public FileUploadCallback(DiagnosticResultsManager parent, ResponseCallback<File> callback, File file) {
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
