/*
 * Creates an UploadApi implementation with the injected Retrofit, and throws NullPointerException
 * on a null result.
 */
package app.di.providers;

import app.webservice.api.UploadApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UploadApiProvider implements javax.inject.Provider {
    /**
     * Asked for a Retrofit each time get runs, so sharing depends on this provider's scope.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public UploadApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        UploadApi api = this.retrofitProvider.get().create(UploadApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
