package app.di.providers;

import app.quavinor.QuaviNorScreen;

import java.util.Objects;

public final class ModelProvider implements javax.inject.Provider {
    public final javax.inject.Provider<QuaviNorScreen> modelProvider;

    public ModelProvider(javax.inject.Provider<QuaviNorScreen> provider) {
        this.modelProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Passes through the QuaviNorScreen from the inner provider and fails with
        // NullPointerException if it is null.
        QuaviNorScreen model = this.modelProvider.get();
        Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
