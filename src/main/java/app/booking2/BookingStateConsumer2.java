package app.booking2;

public final class BookingStateConsumer2 implements io.reactivex.functions.Consumer {
    public final BookingSessionManager sessionManager;

    public BookingStateConsumer2(final BookingSessionManager loginActivity) {
        this.sessionManager = loginActivity;
    }

    @Override
    public final void accept(Object obj) {

        final BookingSessionManager bookingSessionManager = this.sessionManager;

        // The emitted value is ignored. The login attempt is logged before the notification hub
        // connects, and supportProvider.get() runs on every emission.
        bookingSessionManager.logLoginAttempt();

        bookingSessionManager.supportProvider
                .get()
                .connect();
    }
}
