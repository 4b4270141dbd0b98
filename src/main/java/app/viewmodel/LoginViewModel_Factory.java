/*
 * Dependency-injection provider for LoginViewModel. Each get() pulls one value from each of the
 * three providers and builds a new view model, passing them in constructor order: security
 * gateway, sign-up session, then ReferralStateHolder. Nothing is cached between calls.
 */
package app.viewmodel;

import app.appointment.detail.ReferralStateHolder;
import app.booking2.FingerprintGateway;
import app.booking2.SignUpSession;

public final class LoginViewModel_Factory implements javax.inject.Provider {
    public final javax.inject.Provider<FingerprintGateway> securityManagerProvider;
    public final javax.inject.Provider<SignUpSession> loginManagerProvider;
    public final javax.inject.Provider<ReferralStateHolder> factoryProvider;

    public LoginViewModel_Factory(javax.inject.Provider<FingerprintGateway> securityManagerProvider, javax.inject.Provider<SignUpSession> loginManagerProvider, javax.inject.Provider<ReferralStateHolder> factoryProvider) {
        this.securityManagerProvider = securityManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        return new LoginViewModel(securityManagerProvider.get(),
                loginManagerProvider.get(),
                factoryProvider.get()
        );
    }
}
