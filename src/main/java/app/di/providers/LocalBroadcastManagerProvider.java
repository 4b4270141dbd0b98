package app.di.providers;

import android.content.Context;

import java.util.Objects;

public final class LocalBroadcastManagerProvider implements z.a.a {
    public final z.a.a<Context> contextProvider;

    public LocalBroadcastManagerProvider(z.a.a<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        // Delegates to v.t.a.a.a with the injected Context. A null result throws
        // NullPointerException rather than being injected.
        v.t.a.a manager = v.t.a.a.a(this.contextProvider.get());
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
