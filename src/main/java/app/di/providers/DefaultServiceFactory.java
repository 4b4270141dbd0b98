/*
 * Exposes the UserSessionCache from UserSessionCache.getInstance() as a ReactiveStore. The static
 * provideService and the instance get() return the same result, so either entry point can be used.
 */
package app.di.providers;

import app.booking2.UserSessionCache;
import app.store.ReactiveStore;

import java.util.Objects;

public final class DefaultServiceFactory implements javax.inject.Provider {
    public static ReactiveStore provideService() {
        UserSessionCache userSessionCache = UserSessionCache.getInstance();
        // Turns a null instance into an immediate NullPointerException instead of passing null
        // into the graph.
        Objects.requireNonNull(userSessionCache, "Cannot return null from a non-@Nullable @Provides method");
        return userSessionCache;
    }

    @Override
    public Object get() {
        return provideService();
    }

    /**
     * A holder class, so the single stateless factory is created only when INSTANCE is first read.
     */
    public static final class SingletonHolder {
        public static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();
    }
}
