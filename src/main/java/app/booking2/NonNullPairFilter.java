/*
 * Rx predicate that lets a Pair through only when both its first and its second value are
 * non-null; the input must be a Pair.
 */
package app.booking2;

import androidx.core.util.Pair;

public final class NonNullPairFilter implements io.reactivex.functions.Predicate {

    public static final NonNullPairFilter INSTANCE = new NonNullPairFilter();

    @Override
    public final boolean test(Object obj) {
        Pair pair = (Pair)obj;
        return pair.first != null && pair.second != null;
    }
}
