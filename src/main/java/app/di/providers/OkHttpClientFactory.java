package app.di.providers;

import api.network.ApiConstants;
import app.patientapi.AuthService;
import app.network.auth.TokenInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

public final class OkHttpClientFactory implements z.a.a {
    public final z.a.a<c0.c> authenticatorProvider;
    public final z.a.a<TokenInterceptor> apiInterceptorProvider;
    public final z.a.a<AuthService> sessionProvider;

    public OkHttpClientFactory(z.a.a<c0.c> authenticatorProvider, z.a.a<TokenInterceptor> apiInterceptorProvider, z.a.a<AuthService> sessionProvider) {
        this.authenticatorProvider = authenticatorProvider;
        this.apiInterceptorProvider = apiInterceptorProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Each call builds new logging, auth header, Stetho and pin objects around the three injected
     * providers.
     */
    @Override
    public Object get() {
        c0.c authenticator = authenticatorProvider.get();
        TokenInterceptor tokenInterceptor = apiInterceptorProvider.get();
        AuthService authService = sessionProvider.get();
        c0.k0.a loggingInterceptor = new c0.k0.a();
        c0.k0.a.a_2 level = c0.k0.a.a_2.BASIC;
        a0.m.c.h.f(level, "<set-?>");
        // logging level of the interceptor
        loggingInterceptor.b_3 = level;
        c0.a0_2.a builder = new c0.a0_2.a();
        // 90000 ms is 90 seconds and 60000 ms is 60 seconds.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.e(90000L, unit);
        builder.d(60000L, unit);
        builder.a(loggingInterceptor);
        builder.a(new AuthHeaderInterceptor(authService));
        builder.b(tokenInterceptor);
        builder.b(UserAgentInterceptor.INSTANCE);
        builder.b(new StethoInterceptor());
        a0.m.c.h.f(authenticator, "authenticator");
        builder.g = authenticator;
        // public key pins for the API and auth hosts
        c0.g_2.a certificatePinnerBuilder = new c0.g_2.a();
        // Pins are keyed by the ApiConstants host names, so a host change there needs matching
        // pins here; each host lists two hashes.
        String apiHost = ApiConstants.API_HOST;
        certificatePinnerBuilder.a(apiHost, "sha256/cvm7WPuIPxpWeCiBZelTKB4gqvkZXPKlxQLoZ2Ip22o=");
        certificatePinnerBuilder.a(apiHost, "sha256/WhF5ABBbC/QvPXkmTfvQ5RAiU7yRKWkbLOmjT7kqLIA=");
        String authHost = ApiConstants.AUTH_HOST;
        certificatePinnerBuilder.a(authHost, "sha256/7QR+PL199efZL9DWT3igtcng7gFXmT2HImVJ9SOxwvU=");
        certificatePinnerBuilder.a(authHost, "sha256/7TcKr2Ze/BIFOGbmAUuvXxWst5S5SnvxB9mUJqaCzUA=");
        builder.c(certificatePinnerBuilder.b());
        return new c0.a0_2(builder);
    }
}
