/*
 * Prepares a Retrofit.Builder with the injected OkHttpClient, an RxJava2 call adapter on the io
 * scheduler and a default Gson converter. The base URL is left unset so RetrofitFactory can add it
 * before build(). A fresh builder is returned on every call.
 */
package app.di.providers;

import com.google.gson.Gson;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitBuilderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<OkHttpClient> clientProvider;

    public RetrofitBuilderFactory(javax.inject.Provider<OkHttpClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        OkHttpClient client = clientProvider.get();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(client);
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler == null");
        // With createWithScheduler, returned reactive types subscribe on the io scheduler, so HTTP
        // work leaves the caller's thread without an explicit subscribeOn.
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler);
        builder.addCallAdapterFactory(callAdapterFactory);
        // Default Gson: JSON keys match field names as written, and no custom type adapters are
        // registered.
        Gson gson = new Gson();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(gsonConverterFactory);
        return builder;
    }
}
