/*
 * Creates the Retrofit-backed DiagnosticResultsApi from the injected Retrofit. A null result
 * throws NullPointerException rather than reaching the injection site.
 */
package app.di.providers;

import app.webservice.api.DiagnosticResultsApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class DiagnosticResultsApiProvider implements javax.inject.Provider {
    /**
     * Queried on every get call; the binding of this provider decides whether callers share one
     * Retrofit instance.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public DiagnosticResultsApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        DiagnosticResultsApi api = this.retrofitProvider.get().create(DiagnosticResultsApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
