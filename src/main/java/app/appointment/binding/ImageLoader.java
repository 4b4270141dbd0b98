package app.appointment.binding;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.widget.ImageView;

import api.network.ApiConstants;
import app.lifecycle.NavigationKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

public class ImageLoader {
    /**
     * Null or empty data loads the defaultRes drawable; anything else is Base64-decoded into image
     * bytes.
     */
    public void loadImage(String data, final int defaultRes, ImageView imageView) {
        if (NavigationKt.isNullOrEmpty(data)) {
            g.e.a.i requestManager = g.e.a.c.e(imageView);
            Integer resource = defaultRes;
            g.e.a.h request = requestManager.i();
            request.F = resource;
            request.I = true;
            Context context = request.A;
            ConcurrentMap<String, g.e.a.m.f> signatures = g.e.a.r.a.a;
            String packageName = context.getPackageName();
            // Signature keyed by the app's version code, cached per package
            g.e.a.m.f signature = g.e.a.r.a.a.get(packageName);
            if (signature == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    context.getPackageName();
                    packageInfo = null;
                }
                // Without package info a random UUID is used instead, and once cached it stays for
                // the rest of the process.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                signature = new g.e.a.r.c(version);
                // putIfAbsent keeps an entry another caller stored first, so all callers end up
                // sharing one signature.
                g.e.a.m.f existingSignature = g.e.a.r.a.a.putIfAbsent(packageName, signature);
                if (existingSignature != null) {
                    signature = existingSignature;
                }
            }
            request.b((g.e.a.q.e) new g.e.a.q.e().s(signature)).b(g.e.a.q.e.y()).B(imageView);
        } else {
            g.e.a.i requestManager = g.e.a.c.e(imageView);
            // Malformed Base64 makes decode throw IllegalArgumentException.
            byte[] decode = Base64.decode(data, Base64.DEFAULT);
            g.e.a.h request = requestManager.i();
            request.F = decode;
            request.I = true;
            if (!request.i(4)) {
                request = request.b(g.e.a.q.e.z(g.e.a.m.n.k.a_3));
            }
            if (!request.i(256)) {
                if (g.e.a.q.e.A == null) {
                    g.e.a.q.e options = new g.e.a.q.e().t(true);
                    options.d();
                    g.e.a.q.e.A = options;
                }
                request = request.b(g.e.a.q.e.A);
            }
            ((g.e.a.h) request.n(defaultRes)).b(g.e.a.q.e.y()).B(imageView);
        }
    }

    public void loadImageWithHeaders(String url, final int errorRes, ImageView imageView, Context context) {
        g.e.a.i requestManager = g.e.a.c.d(context);
        Object model;

        if (NavigationKt.isNotNullOrEmpty(url)) {
            g.e.a.m.o.j.a headersBuilder = new g.e.a.m.o.j.a();
            String headerName = ApiConstants.versionParam;
            // Every request carries ApiConstants.versionParam with the fixed value "21".
            g.e.a.m.o.j.b headerValue = new g.e.a.m.o.j.b("21");
            // A User-Agent header replaces the existing values; any other name is appended to its
            // list.
            if (headersBuilder.c && "User-Agent".equalsIgnoreCase(headerName)) {
                headersBuilder.a();
                List<g.e.a.m.o.i> values = headersBuilder.b.get(headerName);
                if (values == null) {
                    values = new ArrayList<>();
                    headersBuilder.b.put(headerName, values);
                }
                values.clear();
                values.add(headerValue);
                if (headersBuilder.c && "User-Agent".equalsIgnoreCase(headerName)) {
                    headersBuilder.c = false;
                }
            } else {
                headersBuilder.a();
                List<g.e.a.m.o.i> values = headersBuilder.b.get(headerName);
                if (values == null) {
                    values = new ArrayList<>();
                    headersBuilder.b.put(headerName, values);
                }
                values.add(headerValue);
            }
            headersBuilder.a = true;
            Map<String, List<g.e.a.m.o.i>> headers = headersBuilder.b;
            g.e.a.m.o.j lazyHeaders = new g.e.a.m.o.j(headers);

            model = new g.e.a.m.o.g_2(url, lazyHeaders);
        } else {
            // Without a URL the errorRes resource itself is loaded.
            model = errorRes;
        }

        g.e.a.h request = requestManager.i();
        request.F = model;
        request.I = true;
        ((g.e.a.h) request.n(errorRes)).b(g.e.a.q.e.y()).B(imageView);
    }
}
