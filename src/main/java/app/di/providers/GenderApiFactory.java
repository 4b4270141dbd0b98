/*
 * Creates the GenderApi Retrofit proxy from the provided Retrofit. Null is rejected with the
 * standard non-@Nullable provider message.
 */
package app.di.providers;

import app.webservice.api.GenderApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class GenderApiFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public GenderApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        GenderApi genderApi = retrofitProvider.get().create(GenderApi.class);
        Objects.requireNonNull(genderApi, "Cannot return null from a non-@Nullable @Provides method");
        return genderApi;
    }
}
