/*
 * Rx combiner that ignores both inputs and always returns the immutable empty list.
 */
package app.booking2;

import java.util.Collections;

public final class EmptyListCombiner implements io.reactivex.functions.BiFunction {
    public static final EmptyListCombiner INSTANCE = new EmptyListCombiner();

    @Override
    public final Object apply(Object first, Object second) {
        return Collections.emptyList();
    }
}
