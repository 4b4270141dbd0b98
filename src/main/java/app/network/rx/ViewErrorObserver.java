package app.network.rx;

import f0.c0_2;
import f0.l;

import app.loader.ErrorHandlingView;
import net.quavotia.ApiException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.Collections;

import javax.net.ssl.SSLPeerUnverifiedException;

import main.java.com.mindscapehq.android.raygun4android.RaygunClient;

import okhttp3.ResponseBody;

/**
 * The view is held weakly, so a pending request cannot keep it alive. Every callback checks it
 * first.
 */
public abstract class ViewErrorObserver extends y.b.a0.a {
    public WeakReference<ErrorHandlingView> viewRef;

    public ViewErrorObserver(ErrorHandlingView view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void dismissLoader2(ErrorHandlingView view) {
        view.dismissLoader();
    }

    public void handleError(Throwable t) {
        final ErrorHandlingView view = viewRef.get();
        // If the view is already gone, nothing is shown and the loader is not dismissed.
        if (view == null) {
            if (!g()) {
                y.b.z.a.b.a(a_3);
            }
            return;
        }

        // Order matters here. SocketTimeoutException and SSLPeerUnverifiedException are both
        // IOExceptions, so they must be tested before the IOException branch.
        if (t instanceof l) {
            final l httpException = (l) t;
            String message;
            final c0_2 response = httpException.c;
            final ResponseBody errorBody;
            // The error body is read once. If reading it fails, the IOException message is shown
            // instead.
            if (response != null && (errorBody = response.c) != null) {
                try {
                    message = errorBody.string();
                } catch (IOException e) {
                    message = e.getMessage();
                }
            } else {
                message = httpException.b;
            }
            view.onServerError(message);
        } else if (t instanceof SocketTimeoutException) {
            view.onTimeout();
        } else if (t instanceof SSLPeerUnverifiedException) {
            view.onServerError("SSLPeerUnverifiedException " + t.getMessage());
            RaygunClient.send(t, Collections.singletonList("OkHttp:Call"));
        } else if (t instanceof IOException) {
            view.onNoNetworkError();
        } else if (t instanceof ApiException) {
            view.onClientError(t.getMessage());
        } else {
            view.onServerError(t.getMessage());
            RaygunClient.send(t, Collections.singletonList("OkHttp:Call"));
        }
        // Every error branch reaches this line, so the loader is dismissed after the view has been
        // told.
        dismissLoader2(view);
    }

    @Override
    public void onError(Throwable t) {
        handleError(t);
    }

    @Override
    public void onComplete() {
        final ErrorHandlingView view = viewRef.get();
        if (view == null) {
            if (!g()) {
                y.b.z.a.b.a(a_3);
            }
            return;
        }
        dismissLoader2(view);
    }
}
