package app.booking.flow;

import a0.m.c.h;

import y.b.y.i;

/**
 * Holds no state, so the single INSTANCE is shared by every caller.
 */
public final class ToStringMapper<T, R> implements i {
    final public static ToStringMapper INSTANCE = new ToStringMapper();

    @Override
    public final Object apply(Object it) {
        h.e(it, "it");
        return it.toString();
    }
}
