package app.booking2;

public final class ErrorConsumer implements y.b.y.d {
    public final BookingSessionManager presenter;

    public ErrorConsumer(BookingSessionManager bookingSessionManager) {
        presenter = bookingSessionManager;
    }

    /**
     * Ignores the error value and only triggers onLoginError.
     */
    @Override
    public final void accept(Object obj) {
        presenter.onLoginError();
    }
}
