/*
 * Creates the ReferenceDataApi Retrofit proxy from the injected Retrofit. Its calls use the shared
 * client and converters, and null is rejected.
 */
package app.di.providers;

import app.webservice.api.ReferenceDataApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ReferenceDataApiFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public ReferenceDataApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Retrofit validates the interface's annotations when create or the first method call
        // runs, so malformed declarations fail here or at first use.
        ReferenceDataApi referenceDataApi = retrofitProvider.get().create(ReferenceDataApi.class);
        Objects.requireNonNull(referenceDataApi, "Cannot return null from a non-@Nullable @Provides method");
        return referenceDataApi;
    }
}
