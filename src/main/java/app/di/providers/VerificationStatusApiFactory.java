/*
 * Builds the VerificationStatusApi service as a Retrofit proxy. Each get() obtains a Retrofit from
 * the provider, creates the interface against its base URL and refuses to return null.
 */
package app.di.providers;

import app.webservice.api.VerificationStatusApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class VerificationStatusApiFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public VerificationStatusApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        VerificationStatusApi verificationStatusApi = retrofitProvider.get().create(VerificationStatusApi.class);
        Objects.requireNonNull(verificationStatusApi, "Cannot return null from a non-@Nullable @Provides method");
        return verificationStatusApi;
    }
}
