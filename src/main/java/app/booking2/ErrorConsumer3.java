/*
 * Ignores the error itself. It records the login attempt result first, then clears the manager.
 */
package app.booking2;

public final class ErrorConsumer3 implements io.reactivex.functions.Consumer {
    public final BookingSessionManager presenter;

    public ErrorConsumer3(BookingSessionManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object error) {
        BookingSessionManager manager = this.presenter;
        manager.logLoginAttemptResult();
        manager.clear();
    }
}
