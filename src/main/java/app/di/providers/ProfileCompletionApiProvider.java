/*
 * Creates the Retrofit-backed ProfileCompletionApi from the injected Retrofit. A null result
 * throws NullPointerException rather than reaching the caller.
 */
package app.di.providers;

import app.webservice.api.ProfileCompletionApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ProfileCompletionApiProvider implements javax.inject.Provider {
    /**
     * Asked for a Retrofit on every get call, so sharing of that instance depends on how it is
     * bound.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public ProfileCompletionApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ProfileCompletionApi api = this.retrofitProvider.get().create(ProfileCompletionApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
