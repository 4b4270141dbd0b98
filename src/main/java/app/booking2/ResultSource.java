package app.booking2;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.ui.tags.NoNetworkListener;
import app.appointment.detail.DownloadedFile;
import y.b.z.e.c.c;

/**
 * Posts a downloaded file's result when connected. Offline, it notifies errorHandler and then
 * completes empty.
 */
public final class ResultSource implements y.b.m {
    public final CredentialsHolder service;
    public final DownloadedFile request;
    public final NoNetworkListener errorHandler;

    public ResultSource(CredentialsHolder service, DownloadedFile request, NoNetworkListener errorHandler) {
        this.service = service;
        this.request = request;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void a(y.b.k emitter) {
        CredentialsHolder holder = this.service;
        DownloadedFile downloadedFile = this.request;
        NoNetworkListener listener = this.errorHandler;
        boolean connected;
        DcaResponseResult result = null;
        try {
            connected = holder.session.isConnected();
            if (connected) {
                result = holder.settings.postResult(downloadedFile);
            } else {
                // Called inside the try. If the listener throws, the exception goes to b and a
                // never runs.
                listener.onNoNetworkError();
            }
        } catch (Exception e) {
            ((c.a) emitter).b(e);
            return;
        }

        if (connected) {
            c.a successEmitter = (c.a) emitter;

            try {
                // A null from postResult is passed to c as is.
                successEmitter.c(result);
            } catch (Exception e) {
                ((c.a) emitter).b(e);
            }
        } else {
            c.a completeEmitter = (c.a) emitter;

            try {
                completeEmitter.a();
            } catch (Exception e) {
                ((c.a) emitter).b(e);
            }
        }
    }
}
