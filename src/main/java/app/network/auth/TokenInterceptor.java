/*
 * Prepares each outgoing request before it is sent. Requests carrying the "@" marker header lose
 * any Authorization header. For all other requests, an invalid token is refreshed synchronously on
 * the calling thread and the Authorization header is replaced. A refresh failure that is not an
 * IOException is published on the event bus as a ClientException, and the request still proceeds
 * with its original headers. In every case the marker header is stripped and a rebuilt request is
 * passed to chain.proceed.
 */
package app.network.auth;

import kotlin.collections.MapsKt;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import app.event.bus.EventBus;
import net.quavotia.ClientException;
import app.patientapi.AuthService;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TokenInterceptor implements Interceptor {

    public final AuthService tokenStore;
    public final EventBus errorReporter;

    public TokenInterceptor(AuthService tokenStore, EventBus errorReporter) {
        this.tokenStore = tokenStore;
        this.errorReporter = errorReporter;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        // The marker's values are read from the original headers, so any value counts, even an
        // empty one; only its presence matters.
        final List<String> headerValues = request.headers().values("@");

        final HttpUrl url = request.url();
        final String method = request.method();
        final RequestBody body = request.body();
        final Map tags;
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.getTags$okhttp());
        }
        final Headers.Builder headers = request.headers().newBuilder();

        // Requests marked with the "@" header are sent without an Authorization header
        if (!headerValues.isEmpty()) {
            headers.removeAll("Authorization");
        } else {
            // With a valid token the headers are left untouched, so the request goes out with
            // whatever Authorization header it already had.
            if (!tokenStore.isTokenValid()) {
                try {
                    tokenStore.refreshTokenBlocking();
                    final String authorization = tokenStore.getAuthorizationHeader();
                    //as we have refreshed the token we need delete outdated headers and add new one
                    headers.removeAll("Authorization");
                    headers.add("Authorization", authorization);
                } catch (IOException ioException) {
                    // IOExceptions propagate so that OkHttp fails the call instead of sending it.
                    throw ioException;
                } catch (Exception exception) {
                    // Other refresh failures are reported rather than thrown, and the request
                    // continues, possibly with an outdated Authorization header.
                    errorReporter.publish(new ClientException(exception));
                }
            }
        }
        // The marker header itself is never sent
        headers.removeAll("@");
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        final Headers builtHeaders = headers.build();
        final Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return chain.proceed(new Request(url, method, builtHeaders, body, immutableTags));
    }
}
