/*
 * Returns a newly built PrescriptionProvidersWrapper on each get, wrapping the PharmacyGroupApi
 * that apiProvider supplies at that moment. The factory itself keeps no instance.
 */
package app.provider.wrappers;

import app.webservice.api.PharmacyGroupApi;

public final class PrescriptionProvidersWrapperFactory implements javax.inject.Provider {
    public final javax.inject.Provider<PharmacyGroupApi> apiProvider;

    public PrescriptionProvidersWrapperFactory(javax.inject.Provider<PharmacyGroupApi> provider2) {
        this.apiProvider = provider2;
    }

    @Override
    public Object get() {
        return new PrescriptionProvidersWrapper((PharmacyGroupApi) this.apiProvider.get());
    }
}
