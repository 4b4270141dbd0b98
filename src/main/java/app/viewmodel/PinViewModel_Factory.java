package app.viewmodel;

import app.appointment.detail.ReferralStateHolder;
import app.booking2.FingerprintGateway;
import app.resources.StringProvider;

/**
 * Creates a new PinViewModel per get(); provider order is security manager, string provider,
 * referral state holder.
 */
public final class PinViewModel_Factory implements z.a.a {
    public final z.a.a<FingerprintGateway> securityManagerProvider;
    public final z.a.a<StringProvider> resourceProviderProvider;
    public final z.a.a<ReferralStateHolder> factoryProvider;


    public PinViewModel_Factory(z.a.a<FingerprintGateway> securityManagerProvider, z.a.a<StringProvider> resourceProviderProvider, z.a.a<ReferralStateHolder> factoryProvider) {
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
