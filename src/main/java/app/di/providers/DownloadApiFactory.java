package app.di.providers;

import app.webservice.api.DownloadApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class DownloadApiFactory implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public DownloadApiFactory(z.a.a<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Gets a DownloadApi from the injected Retrofit; a null result throws NullPointerException
     * instead of being returned.
     */
    @Override
    public Object get() {
        DownloadApi downloadApi = retrofitProvider.get().b(DownloadApi.class);
        Objects.requireNonNull(downloadApi, "Cannot return null from a non-@Nullable @Provides method");
        return downloadApi;
    }
}
