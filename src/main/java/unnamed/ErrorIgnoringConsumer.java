/*
 * RxJava Consumer that takes a Throwable and does nothing with it, so using an instance as an
 * error handler swallows the error. Both kinds behave the same.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer {
    public static final ErrorIgnoringConsumer IGNORE_INSTANCE = new ErrorIgnoringConsumer<>(0);
    public static final ErrorIgnoringConsumer IGNORE_INSTANCE_ALT = new ErrorIgnoringConsumer<>(1);
    public final int kind;

    @Override
    public final void accept(Object obj) {

        switch(this.kind) {
            case 0:
                // The cast is the only work done here: a non-Throwable argument fails with a
                // ClassCastException.
                Throwable error = (Throwable)obj;
                break;
            case 1:
                Throwable otherError = (Throwable)obj;
                break;
            default:
                throw null;
        }

    }

    public ErrorIgnoringConsumer(int kind) {
        this.kind = kind;
    }
}
