/*
 * Creates the Retrofit implementation of BookablePatientApi from the injected Retrofit. A null
 * result throws NullPointerException instead of being injected.
 */
package app.di.providers;

import app.webservice.api.BookablePatientApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class BookablePatientApiProvider implements javax.inject.Provider {
    /**
     * Asked for a Retrofit on every get call; how it is bound decides whether the instance is
     * shared.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public BookablePatientApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        BookablePatientApi api = this.retrofitProvider.get().create(BookablePatientApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
