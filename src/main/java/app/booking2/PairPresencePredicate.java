/*
 * Rx predicate that passes a Pair only when both first and second are non-null. The single
 * INSTANCE is shared because the predicate holds no state.
 */
package app.booking2;

import androidx.core.util.Pair;

public final class PairPresencePredicate implements io.reactivex.functions.Predicate
{
    public static final PairPresencePredicate INSTANCE = new PairPresencePredicate();

    @Override
    public final boolean test(Object obj) {
        Pair pair = (Pair) obj;
        return pair.first != null && pair.second != null;
    }
}
