/*
 * RxJava mapping function that turns each item into its toString text. One shared INSTANCE serves
 * all callers.
 */
package app.booking.flow;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class ToStringMapper<T, R> implements Function {
    final public static ToStringMapper INSTANCE = new ToStringMapper();

    @Override
    public final Object apply(Object it) {
        // Throws on a null item before toString is called.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.toString();
    }
}
