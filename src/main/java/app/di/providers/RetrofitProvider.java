package app.di.providers;

import retrofit2.Retrofit;

public final class RetrofitProvider implements z.a.a {
    public final z.a.a<Retrofit.Builder> retrofitBuilderProvider;

    public RetrofitProvider(z.a.a<Retrofit.Builder> provider) {
        this.retrofitBuilderProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        // The fixed login base URL is set on the injected builder before d() produces the
        // Retrofit.
        builder.baseUrl("https://login.service.example/");
        return builder.d();
    }
}
