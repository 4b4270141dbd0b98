/*
 * On each call, wraps the stored value in a ValueOptional and returns a Maybe that emits it,
 * yielding an item even for a null value.
 */
package app.appointment.detail;

import java.util.concurrent.Callable;

public final class OptionalSingleCallable implements Callable {
    public final Object value;

    public OptionalSingleCallable(Object obj) {
        this.value = obj;
    }

    public final Object call() {
        ValueOptional optional = new ValueOptional<>(this.value);
        return new io.reactivex.internal.operators.maybe.MaybeJust<>(optional);
    }
}
