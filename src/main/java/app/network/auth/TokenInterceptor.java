package app.network.auth;

import a0.h.i;

import c0.c0_2;
import c0.f0_2;
import c0.g0;
import c0.v_2;
import c0.w_2;
import c0.x_2;

import app.event.bus.EventBus;
import net.quavotia.ClientException;
import app.patientapi.AuthService;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds, replaces or strips the Authorization header, then passes a rebuilt request down the chain.
 */
public class TokenInterceptor implements x_2 {

    public final AuthService tokenStore;
    public final EventBus errorReporter;

    public TokenInterceptor(AuthService tokenStore, EventBus errorReporter) {
        this.tokenStore = tokenStore;
        this.errorReporter = errorReporter;
    }

    @Override
    public g0 intercept(x_2.a chain) throws IOException {
        final c0_2 request = chain.a();
        // Any value under "@" opts the request out of authorization.
        final List<String> headerValues = request.d_3.f("@");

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

        // Requests marked with the "@" header are sent without an Authorization header
        if (!headerValues.isEmpty()) {
            headers.d("Authorization");
        } else {
            // With a valid token the existing headers are kept. Authorization is replaced only
            // after a refresh.
            if (!tokenStore.isTokenValid()) {
                // I/O errors abort the call. Other refresh failures are published as
                // ClientException, and the request continues with its old headers.
                try {
                    tokenStore.refreshTokenBlocking();
                    final String authorization = tokenStore.getAuthorizationHeader();
                    final v_2.b headerValidator = v_2.b;
                    headerValidator.a("Authorization");
                    headerValidator.b(authorization, "Authorization");
                    //as we have refreshed the token we need delete outdated headers and add new one
                    headers.d("Authorization");
                    headers.b("Authorization", authorization);
                } catch (IOException ioException) {
                    throw ioException;
                } catch (Exception exception) {
                    errorReporter.publish2(new ClientException(exception));
                }
            }
        }
        // The marker header itself is never sent
        headers.d("@");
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
        // The rebuilt request goes down the chain, not the original one.
        return chain.b(new c0_2(url, method, builtHeaders, body, immutableTags));
    }
}
