package app.booking2;

public final class ProfileConsumer implements y.b.y.d {
    public final BookingSessionManager sessionManager;

    public ProfileConsumer(BookingSessionManager logInActivity) {
        this.sessionManager = logInActivity;
    }

    @Override
    public final void accept(Object obj) {

        BookingSessionManager bookingSessionManager = this.sessionManager;
        // obj must be a SessionState. Both updates below come from this one emitted value, in this
        // order.
        SessionState logInState = (SessionState) obj;

        // Replaces any earlier properties, including with null.
        bookingSessionManager.analytics
                .userProperties = logInState.amplitudeProperties;

        bookingSessionManager.tracker
                .updateUserAttributes(logInState.brazeAttributes);
    }
}
