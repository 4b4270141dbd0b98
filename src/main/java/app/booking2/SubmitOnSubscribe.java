/*
 * Maybe source that submits a DeclarationForm through CredentialsHolder.settings.verifyPrivelix.
 * With no network it notifies the NoNetworkListener and completes empty, so subscribers get
 * neither a value nor an error. Otherwise it emits the returned DcaResponseResult. An exception
 * from the network check or from the call becomes onError.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.appointment.detail.DeclarationForm;
import app.ui.tags.NoNetworkListener;


public final class SubmitOnSubscribe implements io.reactivex.MaybeOnSubscribe {
    public final CredentialsHolder service;
    public final DeclarationForm request;
    public final NoNetworkListener callback;

    public SubmitOnSubscribe(CredentialsHolder service, DeclarationForm request, NoNetworkListener callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void subscribe(final io.reactivex.MaybeEmitter emitter) {
        try {
            if (!service.session.isNetworkAvailable()) {
                callback.onNoNetworkError();
                emitter.onComplete();
            } else {
                DcaResponseResult result = service.settings.verifyPrivelix(request);
                emitter.onSuccess(result);
            }
        } catch (Exception ex) {
            emitter.onError(ex);
        }
    }
}
