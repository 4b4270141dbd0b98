/*
 * Handles the result of a document download by first releasing the progress dialog, then opening
 * the downloaded file as a PDF, or showing a server-error toast on failure.
 */
package app.appointment.actions;

import android.content.Context;

import app.lifecycle.NavigationKt;
import app.booking2.DateUtils;
import app.patientapi.ProgressDialogManager;
import app.network.callback.ResponseCallback;

import java.io.File;
import java.lang.ref.WeakReference;

public class DocumentDownloadCallback implements ResponseCallback {
    public final WeakReference<Context> contextRef;
    public final ProgressDialogManager loader;

    public DocumentDownloadCallback(Context context, ProgressDialogManager loader) {
        contextRef = new WeakReference<>(context);
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response) {
        File file = (File) response;
        loader.releaseDialog();

        // A null file skips opening, so the user only sees the dialog close.
        if (file != null) {
            NavigationKt.openPdf(contextRef.get(), file);
        }
    }

    @Override
    public void onError(String error) {
        loader.releaseDialog();
        DateUtils.showServerErrorToast(contextRef.get());
    }
}
