/*
 * Creates a HealthReviewApi implementation through the injected Retrofit, and throws
 * NullPointerException instead of returning null.
 */
package app.di.providers;

import app.webservice.api.HealthReviewApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class HealthReviewApiProvider implements javax.inject.Provider {
    /**
     * Asked for a Retrofit on each get call, so sharing depends on how this provider is scoped.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public HealthReviewApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        HealthReviewApi api = this.retrofitProvider.get().create(HealthReviewApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
