/*
 * Converts a network task's String result into the stored File for a ResponseCallback. It forwards
 * error messages and sends network loss to the owner's errorHandler.
 */
package app.booking2;

import app.ui.tags.ResponseCallback;

import java.io.File;

public class FileDownloadCallback implements app.network.http.ResponseCallback {

    public final DiagnosticResultsManager owner;
    public final ResponseCallback<File> listener;
    public final File file;

    public FileDownloadCallback(DiagnosticResultsManager owner, ResponseCallback<File> listener, File file) {
        this.owner = owner;
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void onSuccess(Object response) {
        // A null payload is dropped without calling the listener. downloadEPrescription's inline
        // callback instead reports that case as an error.
        if ((String) response != null) {
            listener.onResponse(file);
        }
    }

    @Override
    public void onError(String message) {
        listener.onError(message);
    }

    @Override
    public void onNoNetworkError() {
        owner.errorHandler.onNoNetworkError();
    }
}
