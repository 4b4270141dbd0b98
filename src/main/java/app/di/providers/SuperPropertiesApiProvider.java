package app.di.providers;

import app.webservice.api.SuperPropertiesApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class SuperPropertiesApiProvider implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public SuperPropertiesApiProvider(z.a.a<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        // Each call creates a SuperPropertiesApi from the current Retrofit. A null result fails at
        // once with NullPointerException.
        SuperPropertiesApi api = this.retrofitProvider.get().create(SuperPropertiesApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
