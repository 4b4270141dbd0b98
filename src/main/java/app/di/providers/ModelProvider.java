package app.di.providers;

import app.quavinor.QuaviNorScreen;

import java.util.Objects;

public final class ModelProvider implements z.a.a {
    public final z.a.a<QuaviNorScreen> modelProvider;

    public ModelProvider(z.a.a<QuaviNorScreen> provider) {
        this.modelProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        // Passes through the QuaviNorScreen from the inner provider and fails with
        // NullPointerException if it is null.
        QuaviNorScreen model = this.modelProvider.get();
        Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
