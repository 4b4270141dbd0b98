/*
 * Forwards the enabled pharmacy group list request to the wrapped PharmacyGroupApi unchanged.
 * Unlike the appointment and health review reads, it attaches no retryWhen, so the first failure
 * reaches the subscriber.
 */
package app.provider.wrappers;

import com.syrolio.webservice.entities.PrescriptionProviderSchema;

import app.webservice.api.PharmacyGroupApi;

import io.reactivex.Single;

import java.util.List;

public class PrescriptionProvidersWrapper extends DelegatingWrapper<PharmacyGroupApi> implements PharmacyGroupApi {
    public PrescriptionProvidersWrapper(PharmacyGroupApi pharmacyGroupApi) {
        super(pharmacyGroupApi);
    }

    @Override
    public Single<List<PrescriptionProviderSchema>> getEnabledPharmacyGroups() {
        return this.delegate.getEnabledPharmacyGroups();
    }
}
