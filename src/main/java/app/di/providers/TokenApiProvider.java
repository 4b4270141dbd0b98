package app.di.providers;

import app.webservice.api.TokenApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class TokenApiProvider implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public TokenApiProvider(z.a.a<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        // Each call creates a TokenApi from the current Retrofit. A null result fails with
        // NullPointerException.
        TokenApi api = this.retrofitProvider.get().create(TokenApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
