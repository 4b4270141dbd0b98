/*
 * Turns a blocking photo-ID upload into an RxJava Maybe. When online it emits the result of
 * uploadPhotoId. When offline it notifies errorHandler and completes empty. Any thrown exception
 * becomes onError, and the work runs on the subscribing thread.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.ui.tags.NoNetworkListener;
import app.appointment.detail.DownloadedFile;

public final class ResultSource implements io.reactivex.MaybeOnSubscribe {
    public final CredentialsHolder service;
    public final DownloadedFile request;
    public final NoNetworkListener errorHandler;

    public ResultSource(CredentialsHolder service, DownloadedFile request, NoNetworkListener errorHandler) {
        this.service = service;
        this.request = request;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void subscribe(io.reactivex.MaybeEmitter emitter) {
        CredentialsHolder holder = this.service;
        DownloadedFile downloadedFile = this.request;
        NoNetworkListener listener = this.errorHandler;
        boolean connected;
        DcaResponseResult result = null;
        try {
            connected = holder.session.isNetworkAvailable();
            if (connected) {
                result = holder.settings.uploadPhotoId(downloadedFile);
            } else {
                // The offline notice sits inside the try, so a listener that throws ends the Maybe
                // in onError instead of completion.
                listener.onNoNetworkError();
            }
        } catch (Exception e) {
            emitter.onError(e);
            return;
        }

        // connected is reused rather than checking the network again, so the terminal event
        // matches what the upload step saw.
        if (connected) {
            io.reactivex.MaybeEmitter successEmitter = emitter;

            try {
                // A null from uploadPhotoId is passed to onSuccess as is.
                successEmitter.onSuccess(result);
            } catch (Exception e) {
                emitter.onError(e);
            }
        } else {
            io.reactivex.MaybeEmitter completeEmitter = emitter;

            try {
                completeEmitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }
    }
}
