/*
 * Creates a new ContextStringProvider on each get, using whatever Context the injected provider
 * returns at that moment.
 */
package app.resources;

import android.content.Context;

public final class ContextStringProviderFactory
implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;

    public ContextStringProviderFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        return new ContextStringProvider(context);
    }
}
