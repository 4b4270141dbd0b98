/*
 * Produces the MentalHealthApi service. get() pulls a Retrofit from the provider, builds the
 * interface proxy against that Retrofit's base URL and rejects null.
 */
package app.di.providers;

import app.webservice.api.MentalHealthApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class MentalHealthApiFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public MentalHealthApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The proxy's HTTP calls use the client and adapters configured on the provided Retrofit.
        MentalHealthApi mentalHealthApi = retrofitProvider.get().create(MentalHealthApi.class);
        Objects.requireNonNull(mentalHealthApi, "Cannot return null from a non-@Nullable @Provides method");
        return mentalHealthApi;
    }
}
