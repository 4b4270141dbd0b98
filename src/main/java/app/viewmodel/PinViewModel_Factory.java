/*
 * Dependency-injection provider for PinViewModel. Each get() pulls one value from each of the
 * three providers and builds a new view model, passing them in constructor order: fingerprint
 * gateway, string provider, then ReferralStateHolder. No instance is kept between calls.
 */
package app.viewmodel;

import app.appointment.detail.ReferralStateHolder;
import app.booking2.FingerprintGateway;
import app.resources.StringProvider;

public final class PinViewModel_Factory implements javax.inject.Provider {
    public final javax.inject.Provider<FingerprintGateway> securityManagerProvider;
    public final javax.inject.Provider<StringProvider> resourceProviderProvider;
    public final javax.inject.Provider<ReferralStateHolder> factoryProvider;


    public PinViewModel_Factory(javax.inject.Provider<FingerprintGateway> securityManagerProvider, javax.inject.Provider<StringProvider> resourceProviderProvider, javax.inject.Provider<ReferralStateHolder> factoryProvider) {
        this.securityManagerProvider = securityManagerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        return new PinViewModel(securityManagerProvider.get(),
                resourceProviderProvider.get(),
                factoryProvider.get()
        );
    }
}
