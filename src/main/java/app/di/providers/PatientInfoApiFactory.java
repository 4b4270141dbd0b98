/*
 * Creates the PatientInfoApi Retrofit proxy from the provided Retrofit. get() never returns null
 * and throws the standard provider message instead.
 */
package app.di.providers;

import app.webservice.api.PatientInfoApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class PatientInfoApiFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public PatientInfoApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The Retrofit, and so its client and base URL, comes from RetrofitFactory through the
        // injected provider.
        PatientInfoApi patientInfoApi = retrofitProvider.get().create(PatientInfoApi.class);
        Objects.requireNonNull(patientInfoApi, "Cannot return null from a non-@Nullable @Provides method");
        return patientInfoApi;
    }
}
