package app.di.providers;

import app.webservice.api.VideoApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class VideoApiProvider implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public VideoApiProvider(z.a.a<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        // Each call creates a VideoApi from the current Retrofit. A null result fails with
        // NullPointerException.
        VideoApi api = this.retrofitProvider.get().create(VideoApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
