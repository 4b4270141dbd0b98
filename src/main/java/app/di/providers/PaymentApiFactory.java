package app.di.providers;

import app.webservice.api.PaymentApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class PaymentApiFactory implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public PaymentApiFactory(z.a.a<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Gets a PaymentApi from the injected Retrofit; a null result throws NullPointerException,
     * never returned.
     */
    @Override
    public Object get() {
        PaymentApi paymentApi = retrofitProvider.get().b(PaymentApi.class);
        Objects.requireNonNull(paymentApi, "Cannot return null from a non-@Nullable @Provides method");
        return paymentApi;
    }
}
