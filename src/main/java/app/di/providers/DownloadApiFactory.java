/*
 * Produces the DownloadApi service by calling create on the Retrofit from the injected provider. A
 * null result is turned into a NullPointerException.
 */
package app.di.providers;

import app.webservice.api.DownloadApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class DownloadApiFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public DownloadApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        DownloadApi downloadApi = retrofitProvider.get().create(DownloadApi.class);
        Objects.requireNonNull(downloadApi, "Cannot return null from a non-@Nullable @Provides method");
        return downloadApi;
    }
}
