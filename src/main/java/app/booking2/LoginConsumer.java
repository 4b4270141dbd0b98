/*
 * Rx consumer that ignores the emitted value and logs a Braze event named "login" through the
 * session manager's tracker.
 */
package app.booking2;

import analytics.braze.BrazeUserUpdater;
import app.braze.event.BrazeEventBuilder;

public final class LoginConsumer implements io.reactivex.functions.Consumer {
    public final BookingSessionManager presenter;

    public LoginConsumer(BookingSessionManager bookingSessionManager) {
        presenter = bookingSessionManager;
    }

    @Override
    public final void accept(Object obj) {
        BookingSessionManager bookingSessionManager = presenter;
        BrazeUserUpdater userUpdater = bookingSessionManager.tracker;
        BrazeEventBuilder eventBuilder = bookingSessionManager.brazeClient;
        // The builder belongs to the session manager, not to this consumer. The event is therefore
        // renamed on shared state before its event is logged.
        eventBuilder.renameEvent("login");
        userUpdater.logEvent(eventBuilder.event);
    }
}
