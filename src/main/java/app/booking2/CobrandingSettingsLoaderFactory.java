/*
 * Creates a new CobrandingSettingsLoader on every get(), so each call reads the raw settings
 * resource again, using the application from the provider.
 */
package app.booking2;

import com.syrolio.DcaApplication;

public final class CobrandingSettingsLoaderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<DcaApplication> injectedContextAppProvider;

    public CobrandingSettingsLoaderFactory(javax.inject.Provider<DcaApplication> injectedContextAppProvider) {
        this.injectedContextAppProvider = injectedContextAppProvider;
    }

    @Override
    public Object get() {
        return new CobrandingSettingsLoader(injectedContextAppProvider.get());
    }
}
