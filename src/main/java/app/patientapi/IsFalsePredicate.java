/*
 * Rx filter that passes only false. AuthManager uses it to wait until its loading subject reports
 * that a refresh has ended.
 */
package app.patientapi;

public final class IsFalsePredicate implements io.reactivex.functions.Predicate {
    public static final IsFalsePredicate INSTANCE = new IsFalsePredicate();

    @Override
    public final boolean test(Object o) {
        Boolean it = (Boolean) o;

        return !it;
    }
}
