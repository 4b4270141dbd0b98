package app.di.providers;

import app.patientapi.AuthService;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AuthHeaderInterceptor implements c0.x_2 {
    /**
     * getAuthorizationHeader is read on every call, so a changed header takes effect on the next
     * request without building a new interceptor.
     */
    public final AuthService session;

    public AuthHeaderInterceptor(AuthService authService) {
        this.session = authService;
    }

    // Rebuilds the request with JSON content type, API version and authorization headers.
    @Override // c0.x_2
    public final c0.g0 intercept(c0.x_2.a chain) throws IOException {
        AuthService authService = this.session;
        c0.c0_2 request = chain.a();
        a0.m.c.h.f(request, "request");
        new LinkedHashMap<>();
        c0.w_2 url = request.b;
        String method = request.c_3;
        c0.f0_2 body = request.e_3;
        Map tags;
        // Existing tags are copied into a new map, so the rebuilt request keeps them without
        // sharing the incoming request's map.
        if (request.f_3.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f_3;
            a0.m.c.h.e(requestTags, "$this$toMutableMap");
            tags = new LinkedHashMap<>(requestTags);
        }
        c0.v_2.a headersBuilder = request.d_3.c();
        a0.m.c.h.f("Content-Type", "name");
        a0.m.c.h.f("application/json;charset=UTF-8", "value");
        a0.m.c.h.f("Content-Type", "name");
        a0.m.c.h.f("application/json;charset=UTF-8", "value");
        c0.v_2.b headerValidator = c0.v_2.b;
        headerValidator.a("Content-Type");
        headerValidator.b("application/json;charset=UTF-8", "Content-Type");
        headersBuilder.d("Content-Type");
        headersBuilder.b("Content-Type", "application/json;charset=UTF-8");
        a0.m.c.h.f("Version", "name");
        a0.m.c.h.f("21", "value");
        headersBuilder.a("Version", "21");
        // Whatever value the session returns at this moment is sent, and it goes through the same
        // name and value checks as the other headers.
        String authHeader = authService.getAuthorizationHeader();
        a0.m.c.h.f("Authorization", "name");
        a0.m.c.h.f(authHeader, "value");
        headersBuilder.a("Authorization", authHeader);
        // A request with no URL throws IllegalStateException here, after the headers are staged
        // but before anything is sent.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        c0.v_2 headers = headersBuilder.c();
        byte[] emptyBytes = c0.j0.c.a_3;
        a0.m.c.h.f(tags, "$this$toImmutableMap");
        Map immutableTags;
        // Empty tags reuse a0.h.i.a. Otherwise an unmodifiable copy is taken, so later changes to
        // tags cannot alter the outgoing request.
        if (tags.isEmpty()) {
            immutableTags = a0.h.i.a;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            a0.m.c.h.b(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        return chain.b(new c0.c0_2(url, method, headers, body, immutableTags));
    }
}
