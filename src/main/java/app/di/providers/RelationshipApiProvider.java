/*
 * Creates a RelationshipApi implementation through the injected Retrofit, and throws
 * NullPointerException instead of returning null.
 */
package app.di.providers;

import app.webservice.api.RelationshipApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class RelationshipApiProvider implements javax.inject.Provider {
    /**
     * Queried on each get call; how this provider is bound decides whether callers share one
     * Retrofit.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public RelationshipApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        RelationshipApi api = this.retrofitProvider.get().create(RelationshipApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
