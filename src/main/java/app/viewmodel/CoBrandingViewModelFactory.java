/*
 * Provider that creates a new CoBrandingViewModel on each get call, asking the loader provider and
 * then the referral state provider for its two arguments; if either returns null, the view model's
 * constructor throws.
 */
package app.viewmodel;

import app.appointment.detail.ReferralStateHolder;
import app.booking2.CobrandingSettingsLoader;

public final class CoBrandingViewModelFactory implements javax.inject.Provider {

    public final javax.inject.Provider<CobrandingSettingsLoader> coBrandingManagerProvider;
    public final javax.inject.Provider<ReferralStateHolder> factoryProvider;

    public CoBrandingViewModelFactory(javax.inject.Provider<CobrandingSettingsLoader> coBrandingManagerProvider,
                                      javax.inject.Provider<ReferralStateHolder> factoryProvider) {
        this.coBrandingManagerProvider = coBrandingManagerProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        return new CoBrandingViewModel(coBrandingManagerProvider.get(), factoryProvider.get());
    }
}
