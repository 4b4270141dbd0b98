/*
 * Builds a new ActivationCodeViewModel on every get call, asking the injected provider for the
 * constructor argument each time.
 */
package app.viewmodel;

import app.appointment.detail.ReferralStateHolder;

public final class ActivationCodeViewModelFactory implements javax.inject.Provider {

    public final javax.inject.Provider<ReferralStateHolder> factoryProvider;

    public ActivationCodeViewModelFactory(javax.inject.Provider<ReferralStateHolder> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        return new ActivationCodeViewModel(factoryProvider.get());
    }
}
