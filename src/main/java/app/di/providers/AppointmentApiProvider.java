/*
 * Creates the Retrofit implementation of AppointmentApi from the injected Retrofit, and throws
 * NullPointerException rather than returning null.
 */
package app.di.providers;

import app.webservice.api.AppointmentApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class AppointmentApiProvider implements javax.inject.Provider {
    /**
     * Queried on every get call, so whether one Retrofit is shared depends on how this provider is
     * bound.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public AppointmentApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        AppointmentApi api = this.retrofitProvider.get().create(AppointmentApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
