package app.di.providers;

import app.webservice.api.PlanApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class PlanApiProvider implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public PlanApiProvider(z.a.a<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        // Each call creates a PlanApi from the current Retrofit. A null result fails with
        // NullPointerException.
        PlanApi api = this.retrofitProvider.get().create(PlanApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
