/*
 * Builds the TokenApi implementation from the injected Retrofit, and throws NullPointerException
 * instead of returning null.
 */
package app.di.providers;

import app.webservice.api.TokenApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class TokenApiProvider implements javax.inject.Provider {
    /**
     * Queried on every get call; whether the Retrofit is shared depends on how it is bound.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public TokenApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        TokenApi api = this.retrofitProvider.get().create(TokenApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
