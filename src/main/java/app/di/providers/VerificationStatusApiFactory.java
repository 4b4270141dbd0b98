package app.di.providers;

import app.webservice.api.VerificationStatusApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class VerificationStatusApiFactory implements z.a.a {
    public final z.a.a<Retrofit> retrofitProvider;

    public VerificationStatusApiFactory(z.a.a<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Gets a VerificationStatusApi from the injected Retrofit; a null result throws
     * NullPointerException instead of being returned.
     */
    @Override
    public Object get() {
        VerificationStatusApi verificationStatusApi = retrofitProvider.get().b(VerificationStatusApi.class);
        Objects.requireNonNull(verificationStatusApi, "Cannot return null from a non-@Nullable @Provides method");
        return verificationStatusApi;
    }
}
