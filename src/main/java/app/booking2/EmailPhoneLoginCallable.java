/*
 * Runs the login when called: it starts a gpRepository login with the email and password taken
 * from the DcaEmailAndPhoneNumber. The resulting Single is wrapped as a Completable, so callers
 * keep only the login's success or failure and its value is dropped.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaEmailAndPhoneNumber;

import io.reactivex.Single;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class EmailPhoneLoginCallable implements Callable {
    public final UserRepository userRepository;
    public final DcaEmailAndPhoneNumber emailAndPhone;

    public EmailPhoneLoginCallable(UserRepository userRepository, DcaEmailAndPhoneNumber emailAndPhone) {
        this.userRepository = userRepository;
        this.emailAndPhone = emailAndPhone;
    }

    @Override
    public final Object call() {
        UserRepository userRepository = this.userRepository;
        DcaEmailAndPhoneNumber emailAndPhone = this.emailAndPhone;
        Single single = userRepository.gpRepository.login(emailAndPhone.getEmail(), emailAndPhone.getPassword());
        // Fails here with a NullPointerException if login returned null, instead of failing later
        // inside the Completable.
        Objects.requireNonNull(single);
        return new io.reactivex.internal.operators.completable.CompletableFromSingle<>(single);
    }
}
