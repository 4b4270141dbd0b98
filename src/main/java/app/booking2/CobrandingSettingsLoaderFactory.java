package app.booking2;

import com.syrolio.DcaApplication;

public final class CobrandingSettingsLoaderFactory implements z.a.a {
    public final z.a.a<DcaApplication> injectedContextAppProvider;

    public CobrandingSettingsLoaderFactory(z.a.a<DcaApplication> injectedContextAppProvider) {
        this.injectedContextAppProvider = injectedContextAppProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new loader, which reads the raw resource again.
        return new CobrandingSettingsLoader(injectedContextAppProvider.get());
    }
}
