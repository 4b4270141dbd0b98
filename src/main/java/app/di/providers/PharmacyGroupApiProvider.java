package app.di.providers;

import app.webservice.api.PharmacyGroupApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class PharmacyGroupApiProvider implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public PharmacyGroupApiProvider(z.a.a<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        // Each call creates a PharmacyGroupApi from the current Retrofit. A null result fails at
        // once with NullPointerException.
        PharmacyGroupApi api = this.retrofitProvider.get().create(PharmacyGroupApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
