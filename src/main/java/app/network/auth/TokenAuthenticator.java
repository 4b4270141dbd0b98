/*
 * Lets OkHttp retry a request the server rejected by refreshing the token through AuthService and
 * resending the original request with a new Authorization header. Returning null instead tells
 * OkHttp to give up and hand the rejected response back to the caller.
 */
package app.network.auth;

import kotlin.collections.MapsKt;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.Headers;
import okhttp3.HttpUrl;

import app.patientapi.AuthService;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class TokenAuthenticator implements okhttp3.Authenticator {
    public final AuthService tokenStore;

    public TokenAuthenticator(AuthService tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // A valid token means a refresh cannot help, so the rejected response is returned as it
        // is.
        if (tokenStore.isTokenValid()) return null;

        try {
            tokenStore.refreshTokenBlocking();
        } catch (IOException ioException) {
            // Network failures while refreshing are rethrown so the whole call fails with that
            // IOException.
            throw ioException;
        } catch (Exception exception) {
            return null; //user will be unauthorized
        }

        // Rebuild the request with the refreshed Authorization header
        final Request request = response.request();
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
        final String authorization = tokenStore.getAuthorizationHeader();
        // Removing before adding leaves exactly one Authorization header, even if the request
        // carried several.
        headers.removeAll("Authorization");
        headers.add("Authorization", authorization);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        final Headers builtHeaders = headers.build();
        final Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            // The tags are copied into a new map, so later changes to the local map cannot reach
            // the rebuilt request.
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return new Request(url, method, builtHeaders, body, immutableTags);
    }
}
