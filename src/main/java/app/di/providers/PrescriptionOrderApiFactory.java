/*
 * Supplies the PrescriptionOrderApi Retrofit service. Each get() obtains the shared Retrofit
 * configuration from its provider, creates the proxy and enforces a non-null return.
 */
package app.di.providers;

import app.webservice.api.PrescriptionOrderApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class PrescriptionOrderApiFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public PrescriptionOrderApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Its calls share the client's timeouts, interceptors and certificate pins.
        PrescriptionOrderApi prescriptionOrderApi = retrofitProvider.get().create(PrescriptionOrderApi.class);
        Objects.requireNonNull(prescriptionOrderApi, "Cannot return null from a non-@Nullable @Provides method");
        return prescriptionOrderApi;
    }
}
