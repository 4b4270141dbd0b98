package app.di.providers;

import app.webservice.api.PrescriptionOrderApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class PrescriptionOrderApiFactory implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public PrescriptionOrderApiFactory(z.a.a<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Gets a PrescriptionOrderApi from the injected Retrofit; a null result throws
        // NullPointerException instead of being returned to callers.
        PrescriptionOrderApi prescriptionOrderApi = retrofitProvider.get().b(PrescriptionOrderApi.class);
        Objects.requireNonNull(prescriptionOrderApi, "Cannot return null from a non-@Nullable @Provides method");
        return prescriptionOrderApi;
    }
}
