package app.booking2;

import android.content.Context;

/**
 * Each get() creates a new PromoBannerPrefs from the supplied context.
 */
public final class ContextProvider implements z.a.a {

    public final z.a.a<Context> contextProvider;

    public ContextProvider(z.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {

        Context context = contextProvider.get();
        PromoBannerPrefs prefs = new PromoBannerPrefs(context);

        return prefs;
    }
}
