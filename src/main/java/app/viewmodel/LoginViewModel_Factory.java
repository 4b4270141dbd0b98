package app.viewmodel;

import app.appointment.detail.ReferralStateHolder;
import app.booking2.FingerprintGateway;
import app.booking2.SignUpSession;

/**
 * Creates a new LoginViewModel per get(); provider order is security manager, login session,
 * referral state holder.
 */
public final class LoginViewModel_Factory implements z.a.a {
    public final z.a.a<FingerprintGateway> securityManagerProvider;
    public final z.a.a<SignUpSession> loginManagerProvider;
    public final z.a.a<ReferralStateHolder> factoryProvider;

    public LoginViewModel_Factory(z.a.a<FingerprintGateway> securityManagerProvider, z.a.a<SignUpSession> loginManagerProvider, z.a.a<ReferralStateHolder> factoryProvider) {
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
