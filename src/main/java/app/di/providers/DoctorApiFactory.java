/*
 * Builds the DoctorApi Retrofit service. Each get() asks the provider for a Retrofit, creates the
 * interface proxy from it and refuses to return null.
 */
package app.di.providers;

import app.webservice.api.DoctorApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class DoctorApiFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public DoctorApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        DoctorApi doctorApi = retrofitProvider.get().create(DoctorApi.class);
        Objects.requireNonNull(doctorApi, "Cannot return null from a non-@Nullable @Provides method");
        return doctorApi;
    }
}
