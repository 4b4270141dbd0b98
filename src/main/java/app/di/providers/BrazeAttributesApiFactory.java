/*
 * Creates the BrazeAttributesApi service from the injected Retrofit. Each get() fetches the
 * Retrofit from its provider and rejects a null result with the standard provider message.
 */
package app.di.providers;

import app.webservice.api.BrazeAttributesApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class BrazeAttributesApiFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public BrazeAttributesApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Retrofit.create returns a proxy whose annotated interface methods issue HTTP calls
        // relative to the Retrofit's base URL.
        BrazeAttributesApi brazeAttributesApi = retrofitProvider.get().create(BrazeAttributesApi.class);
        Objects.requireNonNull(brazeAttributesApi, "Cannot return null from a non-@Nullable @Provides method");
        return brazeAttributesApi;
    }
}
