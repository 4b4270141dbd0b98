package app.fingerprint;

import android.content.Context;

import app.appointment.detail.AppointmentStateHolder;
import app.booking2.FingerprintGateway;

/**
 * Makes a new FingerprintAuthenticator on every get. The arguments must keep the constructor's
 * order: settings, pin store, lock-screen helper, context.
 */
public final class FingerprintAuthenticatorFactory
implements z.a.a {
    public final z.a.a<Context> contextProvider;
    public final z.a.a<AppointmentStateHolder> lockScreenHelperProvider;
    public final z.a.a<PinLockState> pinStoreProvider;
    public final z.a.a<FingerprintGateway> settingsProvider;

    public FingerprintAuthenticatorFactory(z.a.a<FingerprintGateway> settingsProvider, z.a.a<PinLockState> pinStoreProvider, z.a.a<AppointmentStateHolder> lockScreenHelperProvider, z.a.a<Context> contextProvider) {
        this.settingsProvider = settingsProvider;
        this.pinStoreProvider = pinStoreProvider;
        this.lockScreenHelperProvider = lockScreenHelperProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Each get also pulls a value from all four providers, one after another.
        FingerprintGateway fingerprintGateway = this.settingsProvider.get();
        PinLockState pinLockState = this.pinStoreProvider.get();
        AppointmentStateHolder appointmentStateHolder = this.lockScreenHelperProvider.get();
        Context context = this.contextProvider.get();
        return new FingerprintAuthenticator(fingerprintGateway, pinLockState, appointmentStateHolder, context);
    }
}
