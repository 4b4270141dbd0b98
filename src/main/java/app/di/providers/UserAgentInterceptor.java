package app.di.providers;

import api.network.ApiConstants;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds no state of its own, so the one shared INSTANCE can serve every request.
 */
public final class UserAgentInterceptor implements c0.x_2 {
    public static final UserAgentInterceptor INSTANCE = new UserAgentInterceptor();

    // Rebuilds the request with the app's User-Agent header.
    @Override // c0.x_2
    public final c0.g0 intercept(c0.x_2.a chain) throws IOException {
        c0.c0_2 request = chain.a();
        a0.m.c.h.f(request, "request");
        new LinkedHashMap<>();
        c0.w_2 url = request.b;
        String method = request.c_3;
        c0.f0_2 body = request.e_3;
        Map tags;
        // Tags are copied into a new map, so the rebuilt request keeps the caller's tags without
        // sharing the original map.
        if (request.f_3.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f_3;
            a0.m.c.h.e(requestTags, "$this$toMutableMap");
            tags = new LinkedHashMap<>(requestTags);
        }
        c0.v_2.a headersBuilder = request.d_3.c();
        String value_ = ApiConstants.userAgent;
        a0.m.c.h.f("User-Agent", "name");
        a0.m.c.h.f(value_, "value");
        a0.m.c.h.f("User-Agent", "name");
        a0.m.c.h.f(value_, "value");
        c0.v_2.b headerValidator = c0.v_2.b;
        headerValidator.a("User-Agent");
        headerValidator.b(value_, "User-Agent");
        headersBuilder.d("User-Agent");
        headersBuilder.b("User-Agent", value_);
        // A request with no URL cannot be rebuilt, so this throws IllegalStateException before any
        // new request is made.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        c0.v_2 headers = headersBuilder.c();
        byte[] emptyBytes = c0.j0.c.a_3;
        a0.m.c.h.f(tags, "$this$toImmutableMap");
        Map immutableTags;
        // Empty tags reuse a0.h.i.a. Otherwise a read-only copy is taken, so later edits to tags
        // never reach the request that is sent.
        if (tags.isEmpty()) {
            immutableTags = a0.h.i.a;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            a0.m.c.h.b(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        // Method and body pass through unchanged. Only the header set differs from the incoming
        // request.
        return chain.b(new c0.c0_2(url, method, headers, body, immutableTags));
    }
}
