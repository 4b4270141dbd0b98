/*
 * Injection provider that builds a new FingerprintAuthenticator on every get from the current
 * Context and PinPreferences. Despite its name, gatewayProvider supplies the preferences.
 */
package app.booking2;

import android.content.Context;

import app.pin.PinPreferences;

import javax.inject.Provider;

public final class FingerprintGatewayProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<PinPreferences> gatewayProvider;

    public FingerprintGatewayProvider(Provider<Context> contextProvider,
                                      Provider<PinPreferences> gatewayProvider) {
        this.contextProvider = contextProvider;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached, so each get returns a separate instance. Those instances still share
        // the static keystore fields.
        Context context = this.contextProvider.get();
        PinPreferences shared = this.gatewayProvider.get();
        return new FingerprintAuthenticator(context, shared);
    }
}
