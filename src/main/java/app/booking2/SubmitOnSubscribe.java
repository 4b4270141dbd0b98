package app.booking2;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.appointment.detail.DeclarationForm;
import app.ui.tags.NoNetworkListener;

import y.b.z.e.c.c;

public final class SubmitOnSubscribe implements y.b.m {
    public final CredentialsHolder service;
    public final DeclarationForm request;
    public final NoNetworkListener callback;

    public SubmitOnSubscribe(CredentialsHolder service, DeclarationForm request, NoNetworkListener callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void a(final y.b.k emitter) {
        // Exceptions from the network check or the submit go to b() instead of leaving a().
        try {
            // When offline, the listener is told, a() is called with no value, and
            // submitDeclaration is never attempted.
            if (!service.session.isNetworkAvailable()) {
                callback.onNoNetworkError();
                ((c.a) emitter).a();
            } else {
                DcaResponseResult result = service.settings.submitDeclaration(request);
                ((c.a) emitter).c(result);
            }
        } catch (Exception ex) {
            ((c.a) emitter).b(ex);
        }
    }
}
