/*
 * OkHttp interceptor that rebuilds each outgoing request so it carries exactly one User-Agent
 * header, taken from ApiConstants. The copy keeps the same URL, method and body. Headers start
 * from the original request, and tags are copied into a fresh map and then frozen before the new
 * Request is sent down the chain.
 */
package app.di.providers;

import api.network.ApiConstants;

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

public final class UserAgentInterceptor implements Interceptor {
    /**
     * Shared instance. intercept reads no instance fields, so one object can serve every client
     * that adds it.
     */
    public static final UserAgentInterceptor INSTANCE = new UserAgentInterceptor();

    // Rebuilds the request with the app's User-Agent header.
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        new LinkedHashMap<>();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Map tags;
        // An empty tag map gives a fresh empty map. Otherwise every entry is copied, so the
        // original request's map is never shared.
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.getTags$okhttp();
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(requestTags, "$this$toMutableMap");
            tags = new LinkedHashMap<>(requestTags);
        }
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // Read from ApiConstants on each request, so a change to that static field applies to
        // later calls. A null value fails the Kotlin check below.
        String value_ = ApiConstants.userAgent;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("User-Agent", "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value_, "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("User-Agent", "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value_, "value");
        // Removing first replaces any User-Agent the caller set. For example, two existing values
        // collapse to the single value from ApiConstants.
        headersBuilder.removeAll("User-Agent");
        headersBuilder.add("User-Agent", value_);
        // The rebuilt Request needs a URL. A null one stops here with IllegalStateException before
        // the headers are built.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers headers = headersBuilder.build();
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tags, "$this$toImmutableMap");
        Map immutableTags;
        // Empty tags reuse the empty map. Otherwise a read-only copy is taken, so later edits to tags
        // never reach the request that is sent.
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        return chain.proceed(new Request(url, method, headers, body, immutableTags));
    }
}
