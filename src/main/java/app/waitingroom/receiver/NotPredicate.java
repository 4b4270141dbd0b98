package app.waitingroom.receiver;

import y.b.y.j;

public final class NotPredicate implements j<Boolean> {
    public static final NotPredicate INSTANCE = new NotPredicate();

    /**
     * Passes only false values; a null Boolean throws NullPointerException when unboxed.
     */
    @Override
    public final boolean test(Boolean value) {
        return !value.booleanValue();
    }
}
