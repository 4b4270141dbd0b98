/*
 * Creates BookingLockApi through the injected Retrofit's create call, and throws
 * NullPointerException if that yields null.
 */
package app.di.providers;

import app.webservice.api.BookingLockApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class BookingLockApiProvider implements javax.inject.Provider {
    /**
     * Consulted on each get call, so the Retrofit used depends on how this provider is scoped.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public BookingLockApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        BookingLockApi api = this.retrofitProvider.get().create(BookingLockApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
