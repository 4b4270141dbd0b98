/*
 * Builds a SurveyApi implementation with the injected Retrofit, and throws NullPointerException if
 * create yields null.
 */
package app.di.providers;

import app.webservice.api.SurveyApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class SurveyApiProvider implements javax.inject.Provider {
    /**
     * Asked for a Retrofit on each get call; its binding decides whether the instance is shared.
     */
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public SurveyApiProvider(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        SurveyApi api = this.retrofitProvider.get().create(SurveyApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
