/*
 * javax.inject Provider that constructs a new MibevoInteractor on every get call from the portal
 * URL and user profile wrappers its two providers supply.
 */
package g.a.j1.mibevo;

import app.provider.wrappers.UserProfileWrapper;
import app.provider.wrappers.MibevoPortalUrlWrapper;

import javax.inject.Provider;

public final class MibevoInteractorFactory implements Provider {

    public final Provider<MibevoPortalUrlWrapper> mibevoRepositoryProvider;
    public final Provider<UserProfileWrapper> userRepositoryProvider;

    public MibevoInteractorFactory(Provider<MibevoPortalUrlWrapper> mibevoRepositoryProvider, Provider<UserProfileWrapper> userRepositoryProvider) {
        this.mibevoRepositoryProvider = mibevoRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public Object get() {
        // Each call resolves both providers again, so whether the wrappers are shared is decided
        // by those providers.
        return new MibevoInteractor(mibevoRepositoryProvider.get(), userRepositoryProvider.get());
    }
}
