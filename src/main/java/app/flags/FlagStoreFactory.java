/*
 * Provider building a new FlagStore per get call, each wrapping the SharedPreferences the injected
 * provider returns at that time.
 */
package app.flags;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class FlagStoreFactory implements Provider<FlagStore> {
    public final Provider<SharedPreferences> preferencesProvider;

    public FlagStoreFactory(Provider<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    @Override
    public FlagStore get() {
        return new FlagStore(this.preferencesProvider.get());
    }
}
