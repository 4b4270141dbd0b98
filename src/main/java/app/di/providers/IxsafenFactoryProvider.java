package app.di.providers;

import android.content.Context;

import com.ixsafen.android.sdk.capture.IxsafenFactory;

import java.util.Objects;

public final class IxsafenFactoryProvider implements z.a.a {
    public final z.a.a<Context> contextProvider;

    public IxsafenFactoryProvider(z.a.a<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        // A new factory is created from the injected Context on every call. A null result throws
        // NullPointerException rather than being injected.
        IxsafenFactory create = IxsafenFactory.create(this.contextProvider.get());
        Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
        return create;
    }
}
