/*
 * RxJava error consumer that sorts each received Throwable by type and cause, then drops it, hands
 * its cause to the current thread's uncaught exception handler, or reports it to Raygun.
 */
package app.appointment.detail;

import java.io.IOException;
import java.net.SocketException;
import java.util.Collections;
import java.util.Objects;

import main.java.com.mindscapehq.android.raygun4android.RaygunClient;

/**
 * Errors of the io.reactivex.exceptions.UndeliverableException type are filtered by their cause; all other errors are reported to Raygun
 * under the RxErrorHandler tag.
 */
public final class RxErrorHandler<T>  implements io.reactivex.functions.Consumer {
    public final ErrorHandlerDelegate uncaughtHandler;

    @Override
    public void accept(Object o) {
        // A non-Throwable argument throws ClassCastException here.
        Throwable e = (Throwable)o;

        if (e instanceof io.reactivex.exceptions.UndeliverableException) {
            e.getCause();
            final Throwable cause = e.getCause();
            // Network and interruption causes are dropped, and so is any cause not listed in
            // either branch.
            if ((cause instanceof IOException)
                    || (cause instanceof SocketException)
                    || (cause instanceof InterruptedException)) {
                // ignored

            } else if (cause instanceof NullPointerException
                    || (cause instanceof IllegalArgumentException)
                    || (cause instanceof IllegalStateException)) {
                ErrorHandlerDelegate  errorHandler = this.uncaughtHandler;
                Throwable rethrownCause = e.getCause();

                Objects.requireNonNull(errorHandler);

                Thread currentThread = Thread.currentThread();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(currentThread,
                        "Thread.currentThread()");
                // Delivers the unwrapped cause to this thread's handler as if it had been thrown
                // uncaught here.
                currentThread.getUncaughtExceptionHandler()
                        .uncaughtException(currentThread, rethrownCause);
            }
        } else {
            // Only one level of cause is unwrapped before reporting; errors without a cause are
            // sent as they are.
            if (e.getCause() != null) {
                e = e.getCause();
                kotlin.jvm.internal.Intrinsics.checkNotNull(e);
            }

            RaygunClient.send(e, Collections.singletonList("RxErrorHandler"));
        }
    }

    public RxErrorHandler(ErrorHandlerDelegate uncaughtHandler) {
        super();
        this.uncaughtHandler = uncaughtHandler;
    }
}
