package app.viewmodel;

import app.appointment.detail.ReferralStateHolder;

public final class ActivationCodeViewModelFactory implements z.a.a {

    public final z.a.a<ReferralStateHolder> factoryProvider;

    public ActivationCodeViewModelFactory(z.a.a<ReferralStateHolder> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    /**
     * Builds a new ActivationCodeViewModel on every call.
     */
    @Override
    public Object get() {
        return new ActivationCodeViewModel(factoryProvider.get());
    }
}
