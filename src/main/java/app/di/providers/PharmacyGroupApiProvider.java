/*
 * Creates the Retrofit implementation of PharmacyGroupApi from the injected Retrofit. A null
 * result throws NullPointerException rather than being injected.
 */
package app.di.providers;

import app.webservice.api.PharmacyGroupApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class PharmacyGroupApiProvider implements javax.inject.Provider {
    /**
     * Queried on every get call, so whether one Retrofit is shared depends on this provider's
     * binding.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public PharmacyGroupApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        PharmacyGroupApi api = this.retrofitProvider.get().create(PharmacyGroupApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
