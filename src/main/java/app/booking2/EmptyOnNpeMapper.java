package app.booking2;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Objects;

public final class EmptyOnNpeMapper implements y.b.y.i {
    public static final EmptyOnNpeMapper INSTANCE = new EmptyOnNpeMapper();

    // A NullPointerException becomes an empty list; other errors are passed on as an error stream.
    @Override
    public final Object apply(Object o) {
        Throwable error = (Throwable) o;
        Observable observable;
        if (error instanceof NullPointerException) {
            observable = Observable.n(Collections.emptyList());
        } else {
            // A null throwable fails the instanceof test and lands here, where requireNonNull
            // throws.
            Objects.requireNonNull(error, "exception is null");
            y.b.z.b.a.n errorSupplier = new y.b.z.b.a.n<>(error);
            observable = new y.b.z.e.e.o<>(errorSupplier);
        }
        return observable;
    }
}
