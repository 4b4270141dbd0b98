package app.di.providers;

import app.webservice.api.DiagnosticResultsApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class DiagnosticResultsApiProvider implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public DiagnosticResultsApiProvider(z.a.a<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        // Each call creates a DiagnosticResultsApi from the current Retrofit. A null result fails
        // at once with NullPointerException.
        DiagnosticResultsApi api = this.retrofitProvider.get().create(DiagnosticResultsApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
