/*
 * Provider building a new MentalHealthOrderStore per get call around the SharedPreferences the
 * injected provider returns at that moment.
 */
package app.mentalhealth;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class MentalHealthOrderStoreFactory implements Provider<MentalHealthOrderStore> {
    public final Provider<SharedPreferences> preferencesProvider;

    public MentalHealthOrderStoreFactory(Provider<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    @Override
    public MentalHealthOrderStore get() {
        return new MentalHealthOrderStore(this.preferencesProvider.get());
    }
}
