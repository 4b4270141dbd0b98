/*
 * Builds a BrandApi implementation with the injected Retrofit, and rejects a null result with
 * NullPointerException.
 */
package app.di.providers;

import app.webservice.api.BrandApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class BrandApiProvider implements javax.inject.Provider {
    /**
     * Called once per get call; whether the Retrofit is shared depends on how it is bound.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public BrandApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        BrandApi api = this.retrofitProvider.get().create(BrandApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
