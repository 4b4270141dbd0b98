package app.booking2;

import com.syrolio.webservice.entities.DcaGetVerification;

import io.reactivex.Single;

/**
 * The interface Verification source.
 */
public interface VerificationSource {

    /**
     * Gets verification.
     *
     * @return the verification
     */
    Single<DcaGetVerification> getVerification();
}
