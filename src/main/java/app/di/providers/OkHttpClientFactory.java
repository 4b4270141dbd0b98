/*
 * Assembles the HTTP client used by Retrofit. It adds request logging, an auth header built from
 * the AuthService, and the token, user-agent and Stetho network interceptors. It also sets an
 * Authenticator for challenged responses, fixed timeouts and certificate pinning for the API and
 * auth hosts. Each get() builds a new client from the three injected providers.
 */
package app.di.providers;

import api.network.ApiConstants;
import app.patientapi.AuthService;
import app.network.auth.TokenInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Authenticator> authenticatorProvider;
    public final javax.inject.Provider<TokenInterceptor> apiInterceptorProvider;
    public final javax.inject.Provider<AuthService> sessionProvider;

    public OkHttpClientFactory(javax.inject.Provider<Authenticator> authenticatorProvider, javax.inject.Provider<TokenInterceptor> apiInterceptorProvider, javax.inject.Provider<AuthService> sessionProvider) {
        this.authenticatorProvider = authenticatorProvider;
        this.apiInterceptorProvider = apiInterceptorProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // All three dependencies are resolved before building, so a failing provider aborts before
        // any client exists.
        Authenticator authenticator = authenticatorProvider.get();
        TokenInterceptor tokenInterceptor = apiInterceptorProvider.get();
        AuthService authService = sessionProvider.get();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only request and response lines with timing, not headers or bodies.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(level, "<set-?>");
        // logging level of the interceptor
        loggingInterceptor.level(level);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // 90000 ms allows 90 s of read inactivity, while connecting may take up to 60 s.
        builder.readTimeout(90000L, unit);
        builder.connectTimeout(60000L, unit);
        // Application interceptors run once per call in the order added, so logging wraps the call
        // before AuthHeaderInterceptor adds its header.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new AuthHeaderInterceptor(authService));
        // Network interceptors run for every network request, including redirects and retries, in
        // this order, so Stetho sees the request after the token and user-agent changes.
        builder.addNetworkInterceptor(tokenInterceptor);
        builder.addNetworkInterceptor(UserAgentInterceptor.INSTANCE);
        builder.addNetworkInterceptor(new StethoInterceptor());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        // OkHttp consults the Authenticator on 401 responses to build a retried request or give
        // up.
        builder.authenticator(authenticator);
        // public key pins for the API and auth hosts
        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        String apiHost = ApiConstants.API_HOST;
        String authHost = ApiConstants.AUTH_HOST;
        // The setting medical.pins (comma-separated sha256/ pins) replaces the hashes; by default
        // the code's own are used.
        String pins = System.getProperty("medical.pins");
        if (pins != null) {
            // For example "sha256/A, sha256/B" yields two trimmed pins, each added to both hosts.
            // An entry without the sha256/ or sha1/ prefix makes add throw
            // IllegalArgumentException.
            for (String pin : pins.split(",")) {
                certificatePinnerBuilder.add(apiHost, pin.trim());
                certificatePinnerBuilder.add(authHost, pin.trim());
            }
        } else {
            // Two pins per host: a connection passes when any certificate in its chain matches one
            // of that host's pins.
            certificatePinnerBuilder.add(apiHost, "sha256/cvm7WPuIPxpWeCiBZelTKB4gqvkZXPKlxQLoZ2Ip22o=");
            certificatePinnerBuilder.add(apiHost, "sha256/WhF5ABBbC/QvPXkmTfvQ5RAiU7yRKWkbLOmjT7kqLIA=");
            certificatePinnerBuilder.add(authHost, "sha256/7QR+PL199efZL9DWT3igtcng7gFXmT2HImVJ9SOxwvU=");
            certificatePinnerBuilder.add(authHost, "sha256/7TcKr2Ze/BIFOGbmAUuvXxWst5S5SnvxB9mUJqaCzUA=");
        }
        // A pin mismatch fails the call with SSLPeerUnverifiedException, and hosts without pins
        // are not checked.
        builder.certificatePinner(certificatePinnerBuilder.build());
        return new OkHttpClient(builder);
    }
}
