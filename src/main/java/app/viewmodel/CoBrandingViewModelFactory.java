package app.viewmodel;

import app.appointment.detail.ReferralStateHolder;
import app.booking2.CobrandingSettingsLoader;

public final class CoBrandingViewModelFactory implements z.a.a {

    public final z.a.a<CobrandingSettingsLoader> coBrandingManagerProvider;
    public final z.a.a<ReferralStateHolder> factoryProvider;

    public CoBrandingViewModelFactory(z.a.a<CobrandingSettingsLoader> coBrandingManagerProvider,
                                      z.a.a<ReferralStateHolder> factoryProvider) {
        this.coBrandingManagerProvider = coBrandingManagerProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Builds a new CoBrandingViewModel per call, passing the manager first to match the
     * constructor's order.
     */
    @Override
    public Object get() {
        return new CoBrandingViewModel(coBrandingManagerProvider.get(), factoryProvider.get());
    }
}
