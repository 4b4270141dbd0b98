/*
 * Provider building a new PinStore per get call around the SharedPreferences the injected provider
 * returns at that time.
 */
package app.pin;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class PinStoreFactory implements Provider<PinStore> {
    public final Provider<SharedPreferences> preferencesProvider;

    public PinStoreFactory(Provider<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    @Override
    public PinStore get() {
        return new PinStore(this.preferencesProvider.get());
    }
}
