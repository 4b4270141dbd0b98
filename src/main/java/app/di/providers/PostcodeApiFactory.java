/*
 * Produces the PostcodeApi service interface via Retrofit.create on the injected Retrofit. A null
 * result raises a NullPointerException with the provider message.
 */
package app.di.providers;

import app.webservice.api.PostcodeApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class PostcodeApiFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public PostcodeApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        PostcodeApi postcodeApi = retrofitProvider.get().create(PostcodeApi.class);
        Objects.requireNonNull(postcodeApi, "Cannot return null from a non-@Nullable @Provides method");
        return postcodeApi;
    }
}
