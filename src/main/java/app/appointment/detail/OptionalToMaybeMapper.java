/*
 * Rx mapper that turns a ValueOptional into an empty Maybe when its value is null, and otherwise
 * into a Maybe of that value.
 */
package app.appointment.detail;

import io.reactivex.functions.Function;

public final class OptionalToMaybeMapper implements Function {
    public static final OptionalToMaybeMapper instance = new OptionalToMaybeMapper();

    public final Object apply(Object obj) {
        ValueOptional valueOptional = (ValueOptional) obj;
        // The null check reads the field directly, so getValue never throws here.
        return valueOptional.value == null ? io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE : io.reactivex.Maybe.just(valueOptional.getValue());
    }
}
