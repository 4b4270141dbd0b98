package app.provider.wrappers;

import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaEmailAndPhoneNumber;
import com.syrolio.webservice.entities.GsonPassword;
import com.syrolio.webservice.entities.GsonPatientLocation;

import app.webservice.api.ProfileApi;

/**
 * Each update returns the delegate's y.b.b unchanged, with no FlowableRetryFunction. delegate is
 * typed ProfileApi through the generic, so no cast is needed.
 */
public class PatientDetailsWrapper extends DelegatingWrapper<ProfileApi> implements ProfileApi {

    public PatientDetailsWrapper( ProfileApi profileApi) {
        super(profileApi);
    }

    @Override
    public y.b.b updatePatientLocation( GsonPatientLocation gsonPatientLocation) {
        return this.delegate.updatePatientLocation(gsonPatientLocation);
    }

    @Override
    public y.b.b updateAddress( DcaAddress dcaAddress) {
        return this.delegate.updateAddress(dcaAddress);
    }

    @Override
    public y.b.b updateEmailAndPhone( DcaEmailAndPhoneNumber dcaEmailAndPhoneNumber) {
        return this.delegate.updateEmailAndPhone(dcaEmailAndPhoneNumber);
    }

    @Override
    public y.b.b updatePassword( GsonPassword gsonPassword) {
        return this.delegate.updatePassword(gsonPassword);
    }
}
