package app.di.providers;

import retrofit2.Retrofit;

public final class RetrofitFactory implements z.a.a {
    public final z.a.a<Retrofit.b> builderProvider;

    public RetrofitFactory(z.a.a<Retrofit.b> builderProvider) {
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        // The builder from builderProvider is changed in place, then its result returned.
        Retrofit.b builder = builderProvider.get();
        builder.b("https://api.telehealth.example/api/");
        return builder.d();
    }
}
