/*
 * Builds a PlanApi implementation with the injected Retrofit, and throws NullPointerException if
 * create yields null.
 */
package app.di.providers;

import app.webservice.api.PlanApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class PlanApiProvider implements javax.inject.Provider {
    /**
     * Asked for a Retrofit on every get call; its binding decides whether the instance is shared.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public PlanApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        PlanApi api = this.retrofitProvider.get().create(PlanApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
