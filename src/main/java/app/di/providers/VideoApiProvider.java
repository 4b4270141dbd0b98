/*
 * Builds a VideoApi implementation with the injected Retrofit, and throws NullPointerException if
 * create yields null.
 */
package app.di.providers;

import app.webservice.api.VideoApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class VideoApiProvider implements javax.inject.Provider {
    /**
     * Asked for a Retrofit on each get call; its binding decides whether the instance is shared.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public VideoApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        VideoApi api = this.retrofitProvider.get().create(VideoApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
