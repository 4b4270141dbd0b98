/*
 * Builds the PaymentApi service as a Retrofit proxy. A Retrofit is obtained from the provider on
 * each call, and null results are rejected.
 */
package app.di.providers;

import app.webservice.api.PaymentApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class PaymentApiFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public PaymentApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        PaymentApi paymentApi = retrofitProvider.get().create(PaymentApi.class);
        Objects.requireNonNull(paymentApi, "Cannot return null from a non-@Nullable @Provides method");
        return paymentApi;
    }
}
