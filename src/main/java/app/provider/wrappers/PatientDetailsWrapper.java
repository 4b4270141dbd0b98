/*
 * Base for ProfileApi decorators. The four profile updates pass straight to delegate, so success,
 * errors and timing all come from the wrapped API. getProfile is not defined here, and
 * UserProfileWrapper adds it with a cache. No update writes to that cache, so a cached DcaUser
 * stays as it was after an address, contact or password change.
 */
package app.provider.wrappers;

import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaEmailAndPhoneNumber;
import com.syrolio.webservice.entities.GsonPassword;
import com.syrolio.webservice.entities.GsonPatientLocation;

import app.webservice.api.ProfileApi;

/**
 * Each update returns the delegate's io.reactivex.Completable unchanged, with no FlowableRetryFunction. delegate is
 * typed ProfileApi through the generic, so no cast is needed.
 */
public abstract class PatientDetailsWrapper extends DelegatingWrapper<ProfileApi> implements ProfileApi {

    public PatientDetailsWrapper( ProfileApi profileApi) {
        super(profileApi);
    }

    @Override
    public io.reactivex.Completable updatePatientLocation( GsonPatientLocation gsonPatientLocation) {
        return this.delegate.updatePatientLocation(gsonPatientLocation);
    }

    @Override
    public io.reactivex.Completable updateAddress( DcaAddress dcaAddress) {
        return this.delegate.updateAddress(dcaAddress);
    }

    @Override
    public io.reactivex.Completable updateEmailAndPhone( DcaEmailAndPhoneNumber dcaEmailAndPhoneNumber) {
        return this.delegate.updateEmailAndPhone(dcaEmailAndPhoneNumber);
    }

    @Override
    public io.reactivex.Completable updatePassword( GsonPassword gsonPassword) {
        return this.delegate.updatePassword(gsonPassword);
    }
}
