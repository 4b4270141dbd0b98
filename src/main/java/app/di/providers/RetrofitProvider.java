/*
 * Builds a Retrofit from the injected builder after setting a fixed login base URL on it.
 */
package app.di.providers;

import retrofit2.Retrofit;

public final class RetrofitProvider implements javax.inject.Provider {
    public final javax.inject.Provider<Retrofit.Builder> retrofitBuilderProvider;

    public RetrofitProvider(javax.inject.Provider<Retrofit.Builder> provider) {
        this.retrofitBuilderProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        // The builder is changed in place. If its provider returns a shared builder, that builder
        // keeps this base URL afterwards.
        builder.baseUrl("https://login.service.example/");
        return builder.build();
    }
}
