package app.di.providers;

import app.webservice.api.BookingLockApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class BookingLockApiProvider implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public BookingLockApiProvider(z.a.a<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        // Each call creates a BookingLockApi from the current Retrofit. A null result fails with
        // NullPointerException.
        BookingLockApi api = this.retrofitProvider.get().create(BookingLockApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
