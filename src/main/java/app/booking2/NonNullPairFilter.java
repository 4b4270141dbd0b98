package app.booking2;

import v.j.k.c;

public final class NonNullPairFilter implements y.b.y.j {

    public static final NonNullPairFilter INSTANCE = new NonNullPairFilter();

    /**
     * Passes a pair only when both its a_3 and b are non-null.
     */
    @Override
    public final boolean test(Object obj) {
        c pair = (c)obj;
        return pair.a_3 != null && pair.b != null;
    }
}
