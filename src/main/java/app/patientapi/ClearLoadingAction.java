/*
 * Ends a refresh by clearing AuthManager's shared refreshing flag and pushing false to its loading
 * subject, which releases any waiting callers.
 */
package app.patientapi;

public final class ClearLoadingAction implements io.reactivex.functions.Action {
    public static final ClearLoadingAction INSTANCE = new ClearLoadingAction();

    @Override
    public final void run() {
        AuthManager.refreshing.set(false);
        AuthManager.loadingSubject.onNext(false);
    }
}
