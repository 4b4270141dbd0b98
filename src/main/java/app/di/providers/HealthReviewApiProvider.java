package app.di.providers;

import app.webservice.api.HealthReviewApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class HealthReviewApiProvider implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public HealthReviewApiProvider(z.a.a<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        // Each call creates a HealthReviewApi from the current Retrofit. A null result fails at
        // once with NullPointerException.
        HealthReviewApi api = this.retrofitProvider.get().create(HealthReviewApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
