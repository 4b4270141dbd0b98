package app.booking2;

import v.j.k.c;

public final class PairPresencePredicate implements y.b.y.j
{
    public static final PairPresencePredicate INSTANCE = new PairPresencePredicate();

    @Override
    public final boolean test(Object obj) {
        c pair = (c) obj;
        // A null obj throws NullPointerException. Any value that is not a c throws
        // ClassCastException.
        return pair.a_3 != null && pair.b != null;
    }
}
