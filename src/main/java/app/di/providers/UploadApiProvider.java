package app.di.providers;

import app.webservice.api.UploadApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UploadApiProvider implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public UploadApiProvider(z.a.a<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        // Each call creates an UploadApi from the current Retrofit. A null result fails with
        // NullPointerException.
        UploadApi api = this.retrofitProvider.get().create(UploadApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
