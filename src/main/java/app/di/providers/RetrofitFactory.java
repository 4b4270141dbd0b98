/*
 * Completes the builder from RetrofitBuilderFactory with the fixed API base URL and builds the
 * Retrofit from which the service factories create their interfaces.
 */
package app.di.providers;

import retrofit2.Retrofit;

public final class RetrofitFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit.Builder> builderProvider;

    public RetrofitFactory(javax.inject.Provider<Retrofit.Builder> builderProvider) {
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        Retrofit.Builder builder = builderProvider.get();
        // Retrofit requires a base URL ending in '/', and relative endpoint paths resolve beneath
        // it.
        builder.baseUrl("https://api.telehealth.example/api/");
        return builder.build();
    }
}
