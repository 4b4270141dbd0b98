package app.di.providers;

import android.content.Context;

import com.ixsafen.android.sdk.capture.IxsafenFactory;

import java.util.Objects;

/**
 * Creates an IxsafenFactory from the injected Context on every get call, and throws
 * NullPointerException instead of returning null.
 */
public final class IxsafenFactoryProvider implements javax.inject.Provider {
    /**
     * Queried on each get, so the Context used depends on how this provider is bound.
     */
    public final javax.inject.Provider<Context> contextProvider;

    public IxsafenFactoryProvider(javax.inject.Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        IxsafenFactory create = IxsafenFactory.create(this.contextProvider.get());
        Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
        return create;
    }
}
