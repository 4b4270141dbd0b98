/*
 * OkHttp interceptor that rebuilds each outgoing request and passes the copy down the chain. The
 * copy keeps the same URL, method and body. Its headers start from the original and then gain a
 * JSON content type, a fixed API version and the authorization value from the session service. The
 * original request's tags are copied into a fresh map and frozen before the new Request is built.
 * The authorization value is read on every request, so a changed session applies from the next
 * call without rebuilding the client.
 */
package app.di.providers;

import app.patientapi.AuthService;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public final class AuthHeaderInterceptor implements Interceptor {
    /**
     * Read on every intercept call. Its header value must be non-null, or the Kotlin null check
     * below throws before the request is sent.
     */
    public final AuthService session;

    public AuthHeaderInterceptor(AuthService authService) {
        this.session = authService;
    }

    // Rebuilds the request with JSON content type, API version and authorization headers.
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        AuthService authService = this.session;
        Request request = chain.request();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        new LinkedHashMap<>();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Map tags;
        // An empty tag map gives a fresh empty map. Otherwise every entry is copied, so the
        // original request's map is never shared with the new one.
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.getTags$okhttp();
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(requestTags, "$this$toMutableMap");
            tags = new LinkedHashMap<>(requestTags);
        }
        Headers.Builder headersBuilder = request.headers().newBuilder();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("Content-Type", "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("application/json;charset=UTF-8", "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("Content-Type", "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("application/json;charset=UTF-8", "value");
        // Removing before adding replaces any Content-Type the caller set, so the request carries
        // exactly one. For example, a caller's text/plain header is dropped.
        headersBuilder.removeAll("Content-Type");
        headersBuilder.add("Content-Type", "application/json;charset=UTF-8");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("Version", "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("21", "value");
        // Version is only appended, so a request that already carries a Version header ends up
        // with both values.
        headersBuilder.add("Version", "21");
        String authHeader = authService.getAuthorizationHeader();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("Authorization", "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authHeader, "value");
        // Authorization is also appended rather than replaced. Any Authorization header already on
        // the incoming request stays beside the new one.
        headersBuilder.add("Authorization", authHeader);
        // The rebuilt Request needs a URL. A null one stops here with IllegalStateException,
        // before the headers are built.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers headers = headersBuilder.build();
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tags, "$this$toImmutableMap");
        Map immutableTags;
        // Empty tags reuse the empty map. Otherwise an unmodifiable copy is taken, so later changes to
        // tags cannot alter the outgoing request.
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        return chain.proceed(new Request(url, method, headers, body, immutableTags));
    }
}
