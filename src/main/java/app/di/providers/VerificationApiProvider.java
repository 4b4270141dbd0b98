/*
 * Creates the Retrofit implementation of VerificationApi from the injected Retrofit. A null result
 * throws NullPointerException rather than being injected.
 */
package app.di.providers;

import app.webservice.api.VerificationApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class VerificationApiProvider implements javax.inject.Provider {
    /**
     * Queried on every get call, so whether one Retrofit is shared depends on how this provider is
     * bound.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public VerificationApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        VerificationApi api = this.retrofitProvider.get().create(VerificationApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
