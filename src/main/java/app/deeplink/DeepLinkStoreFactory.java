/*
 * Provider building a new DeepLinkStore on each get call around the SharedPreferences the injected
 * provider supplies at that time.
 */
package app.deeplink;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class DeepLinkStoreFactory implements Provider<DeepLinkStore> {
    public final Provider<SharedPreferences> preferencesProvider;

    public DeepLinkStoreFactory(Provider<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    @Override
    public DeepLinkStore get() {
        return new DeepLinkStore(this.preferencesProvider.get());
    }
}
