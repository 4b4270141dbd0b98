package app.di.providers;

import app.webservice.api.BrazeAttributesApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class BrazeAttributesApiFactory implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public BrazeAttributesApiFactory(z.a.a<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Gets a BrazeAttributesApi from the injected Retrofit; a null result throws
     * NullPointerException instead of being returned.
     */
    @Override
    public Object get() {
        BrazeAttributesApi brazeAttributesApi = retrofitProvider.get().b(BrazeAttributesApi.class);
        Objects.requireNonNull(brazeAttributesApi, "Cannot return null from a non-@Nullable @Provides method");
        return brazeAttributesApi;
    }
}
