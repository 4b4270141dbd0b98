package app.di.providers;

import com.google.gson.Gson;

import io.reactivex.Scheduler;

import java.util.Objects;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements z.a.a {
    public final z.a.a<c0.a0_2> clientProvider;

    public RetrofitBuilderFactory(z.a.a<c0.a0_2> clientProvider) {
        this.clientProvider = clientProvider;
    }

    /**
     * Returns the configured builder itself, not a built Retrofit, so later providers can still
     * add settings.
     */
    @Override
    public Object get() {
        c0.a0_2 client = clientProvider.get();
        Retrofit.b builder = new Retrofit.b();
        builder.e(client);
        Scheduler scheduler = y.b.c0.a.c;
        // Fails fast with "scheduler == null" before the call adapter factory is created.
        Objects.requireNonNull(scheduler, "scheduler == null");
        f0.h0.a.g_2 callAdapterFactory = new f0.h0.a.g_2(scheduler, false);
        builder.e.add(callAdapterFactory);
        // A default Gson with no custom adapters or naming policy.
        Gson gson = new Gson();
        f0.i0.a.a gsonConverterFactory = new f0.i0.a.a(gson);
        builder.d.add(gsonConverterFactory);
        return builder;
    }
}
