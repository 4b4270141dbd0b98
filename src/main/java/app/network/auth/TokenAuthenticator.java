package app.network.auth;

import a0.h.i;

import c0.c0_2;
import c0.f0_2;
import c0.g0;
import c0.h0;
import c0.v_2;
import c0.w_2;

import app.patientapi.AuthService;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Returns null when no new request should be built. Otherwise it returns a copy carrying the
 * refreshed Authorization header.
 */
public class TokenAuthenticator implements c0.c {
    public final AuthService tokenStore;

    public TokenAuthenticator(AuthService tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public c0_2 a(h0 route, g0 response) throws IOException {
        // A valid token would give the same header again, so no new request is built.
        if (tokenStore.isTokenValid()) return null;

        try {
            tokenStore.refreshTokenBlocking();
        } catch (IOException ioException) {
            throw ioException;
        } catch (Exception exception) {
            return null; //user will be unauthorized
        }

        // Rebuild the request with the refreshed Authorization header
        final c0_2 request = response.a_3;
        // Copies the url, method, body, tags and other headers, so only Authorization changes.
        final w_2 url = request.b;
        final String method = request.c_3;
        final f0_2 body = request.e_3;
        final Map tags;
        if (request.f_3.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.f_3);
        }
        final v_2.a headers = request.d_3.c();
        final String authorization = tokenStore.getAuthorizationHeader();
        final v_2.b headerValidator = v_2.b;
        headerValidator.a("Authorization");
        headerValidator.b(authorization, "Authorization");
        // Removing it first leaves exactly one Authorization header on the request.
        headers.d("Authorization");
        headers.b("Authorization", authorization);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        final v_2 builtHeaders = headers.c();
        final Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = i.a;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return new c0_2(url, method, builtHeaders, body, immutableTags);
    }
}
