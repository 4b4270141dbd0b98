/*
 * Rx consumer for a BookingSessionManager.SessionState. It first copies amplitudeProperties onto
 * the analytics object's userProperties, then passes brazeAttributes to the tracker's
 * updateUserAttributes. Any other emission type throws ClassCastException.
 */
package app.booking2;

public final class ProfileConsumer implements io.reactivex.functions.Consumer {
    public final BookingSessionManager sessionManager;

    public ProfileConsumer(BookingSessionManager logInActivity) {
        this.sessionManager = logInActivity;
    }

    @Override
    public final void accept(Object obj) {

        BookingSessionManager bookingSessionManager = this.sessionManager;
        BookingSessionManager.SessionState logInState = (BookingSessionManager.SessionState) obj;

        bookingSessionManager.analytics
                .userProperties = logInState.amplitudeProperties;

        bookingSessionManager.tracker
                .updateUserAttributes(logInState.brazeAttributes);
    }
}
