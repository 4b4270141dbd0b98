/*
 * A filter test that passes only false values; it is used to wait until the loading state becomes
 * false.
 */
package app.waitingroom.receiver;

import io.reactivex.functions.Predicate;

public final class NotPredicate implements Predicate<Boolean> {
    public static final NotPredicate INSTANCE = new NotPredicate();

    @Override
    public final boolean test(Boolean value) {
        return !value.booleanValue();
    }
}
