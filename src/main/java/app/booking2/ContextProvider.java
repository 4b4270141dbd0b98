/*
 * Injection provider that builds a new PromoBannerPrefs from the injected Context on every get(),
 * returned as a raw Object.
 */
package app.booking2;

import android.content.Context;

public final class ContextProvider implements javax.inject.Provider {

    public final javax.inject.Provider<Context> contextProvider;

    public ContextProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {

        Context context = contextProvider.get();
        PromoBannerPrefs prefs = new PromoBannerPrefs(context);

        return prefs;
    }
}
