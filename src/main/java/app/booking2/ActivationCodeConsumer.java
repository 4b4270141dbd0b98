/*
 * Rx consumer that casts each emitted item to ActivationCodeVerification and puts it into the
 * sign-up repository's preferences under the key "activation code information".
 */
package app.booking2;

import com.syrolio.webservice.entities.ActivationCodeVerification;

public final class ActivationCodeConsumer implements io.reactivex.functions.Consumer {
    public final SignUpRepository repository;

    @Override
    public final void accept(Object o) {
        SignUpRepository repository = this.repository;
        // Any item of another type fails this cast with ClassCastException.
        ActivationCodeVerification verification = (ActivationCodeVerification) o;
        repository.preferences.put("activation code information", verification);
    }

    public ActivationCodeConsumer(SignUpRepository repository) {
        this.repository = repository;
    }
}
