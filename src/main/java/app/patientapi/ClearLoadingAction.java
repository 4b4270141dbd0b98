package app.patientapi;

public final class ClearLoadingAction implements y.b.y.a {
    public static final ClearLoadingAction INSTANCE = new ClearLoadingAction();

    @Override
    public final void run() {
        AuthManager.refreshing.set(false);
        AuthManager.loadingSubject.b(false);
    }
}
