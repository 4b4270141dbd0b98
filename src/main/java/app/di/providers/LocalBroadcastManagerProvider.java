package app.di.providers;

import android.content.Context;

import java.util.Objects;

public final class LocalBroadcastManagerProvider implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;

    public LocalBroadcastManagerProvider(javax.inject.Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Delegates to LocalBroadcastManager.getInstance with the injected Context. A null result throws
        // NullPointerException rather than being injected.
        androidx.localbroadcastmanager.content.LocalBroadcastManager manager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.contextProvider.get());
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
