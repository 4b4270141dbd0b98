/*
 * Creates TermsApi through the injected Retrofit, and rejects a null result with
 * NullPointerException.
 */
package app.di.providers;

import app.webservice.api.TermsApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class TermsApiProvider implements javax.inject.Provider {
    /**
     * Consulted once per get call, so the Retrofit used follows however this provider is scoped.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public TermsApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        TermsApi api = this.retrofitProvider.get().create(TermsApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
