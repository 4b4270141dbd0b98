/*
 * Builds a new FingerprintAuthenticator on each get call, pulling its four dependencies from the
 * injected providers at that moment. Nothing is cached here, so two get calls give two
 * authenticators, each with its own cancellation holder, cancelled flag and callback.
 */
package app.fingerprint;

import android.content.Context;

import app.appointment.detail.AppointmentStateHolder;
import app.booking2.FingerprintGateway;

public final class FingerprintAuthenticatorFactory
implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<AppointmentStateHolder> lockScreenHelperProvider;
    public final javax.inject.Provider<PinLockState> pinStoreProvider;
    public final javax.inject.Provider<FingerprintGateway> settingsProvider;

    /**
     * Parameter order matches the FingerprintAuthenticator constructor, with the context provider
     * last.
     */
    public FingerprintAuthenticatorFactory(javax.inject.Provider<FingerprintGateway> settingsProvider, javax.inject.Provider<PinLockState> pinStoreProvider, javax.inject.Provider<AppointmentStateHolder> lockScreenHelperProvider, javax.inject.Provider<Context> contextProvider) {
        this.settingsProvider = settingsProvider;
        this.pinStoreProvider = pinStoreProvider;
        this.lockScreenHelperProvider = lockScreenHelperProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        FingerprintGateway fingerprintGateway = this.settingsProvider.get();
        PinLockState pinLockState = this.pinStoreProvider.get();
        AppointmentStateHolder appointmentStateHolder = this.lockScreenHelperProvider.get();
        Context context = this.contextProvider.get();
        return new FingerprintAuthenticator(fingerprintGateway, pinLockState, appointmentStateHolder, context);
    }
}
