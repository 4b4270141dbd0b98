/*
 * Base observer that holds the view weakly, turns each failure into a specific view callback, and
 * dismisses the loader after an error or on completion. If the view has already been
 * garbage-collected, it disposes itself and skips the callbacks.
 */
package app.network.rx;

import retrofit2.HttpException;
import retrofit2.Response;

import app.loader.ErrorHandlingView;
import net.quavotia.ApiException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.Collections;

import javax.net.ssl.SSLPeerUnverifiedException;

import main.java.com.mindscapehq.android.raygun4android.RaygunClient;

import okhttp3.ResponseBody;

public abstract class ViewErrorObserver extends io.reactivex.observers.DisposableCompletableObserver {
    /**
     * The reference is weak, so a pending stream does not keep the view alive.
     */
    public WeakReference<ErrorHandlingView> viewRef;

    public ViewErrorObserver(ErrorHandlingView view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void dismissLoader2(ErrorHandlingView view) {
        view.dismissLoader();
    }

    public void handleError(Throwable t) {
        final ErrorHandlingView view = viewRef.get();
        if (view == null) {
            if (!isDisposed()) {
                dispose();
            }
            return;
        }

        // SocketTimeoutException and SSLPeerUnverifiedException are both IOExceptions, so they
        // must be tested before the general IOException branch; otherwise they would be reported
        // as a missing network.
        if (t instanceof HttpException) {
            final HttpException httpException = (HttpException) t;
            String message;
            final Response response = httpException.response();
            final ResponseBody errorBody;
            if (response != null && (errorBody = response.errorBody()) != null) {
                try {
                    // Reading the error body consumes it; if the read fails, the IOException's
                    // message is shown instead.
                    message = errorBody.string();
                } catch (IOException e) {
                    message = e.getMessage();
                }
            } else {
                message = httpException.message();
            }
            view.onServerError(message);
        } else if (t instanceof SocketTimeoutException) {
            view.onTimeout();
        } else if (t instanceof SSLPeerUnverifiedException) {
            view.onServerError("SSLPeerUnverifiedException " + t.getMessage());
            // SSL peer failures and unclassified errors are also reported to Raygun, tagged
            // "OkHttp:Call".
            RaygunClient.send(t, Collections.singletonList("OkHttp:Call"));
        } else if (t instanceof IOException) {
            view.onNoNetworkError();
        } else if (t instanceof ApiException) {
            view.onClientError(t.getMessage());
        } else {
            view.onServerError(t.getMessage());
            RaygunClient.send(t, Collections.singletonList("OkHttp:Call"));
        }
        // Subclasses can override dismissLoader2 to keep the loader visible after an error.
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
            if (!isDisposed()) {
                dispose();
            }
            return;
        }
        dismissLoader2(view);
    }
}
