/*
 * Rx error-resume function shared through the single INSTANCE. It turns a failure into a
 * replacement Observable, so a stream ending in NullPointerException completes with one empty list
 * instead of failing.
 */
package app.booking2;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Objects;

public final class EmptyOnNpeMapper implements io.reactivex.functions.Function {
    public static final EmptyOnNpeMapper INSTANCE = new EmptyOnNpeMapper();

    // A NullPointerException becomes an empty list; other errors are passed on as an error stream.
    @Override
    public final Object apply(Object o) {
        Throwable error = (Throwable) o;
        Observable observable;
        if (error instanceof NullPointerException) {
            observable = Observable.just(Collections.emptyList());
        } else {
            // A null throwable is not an NPE instance, so it reaches this check and throws
            // "exception is null".
            Objects.requireNonNull(error, "exception is null");
            // Every subscriber to the error Observable receives this same throwable instance.
            java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(error);
            observable = new io.reactivex.internal.operators.observable.ObservableError<>(errorSupplier);
        }
        return observable;
    }
}
