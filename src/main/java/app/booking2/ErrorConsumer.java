package app.booking2;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final BookingSessionManager presenter;

    public ErrorConsumer(BookingSessionManager bookingSessionManager) {
        presenter = bookingSessionManager;
    }

    /**
     * Ignores the error value and only clears the session.
     */
    @Override
    public final void accept(Object obj) {
        presenter.clear();
    }
}
