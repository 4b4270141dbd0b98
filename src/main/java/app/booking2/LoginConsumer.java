package app.booking2;

import analytics.braze.BrazeUserUpdater;
import app.braze.event.BrazeEventBuilder;

public final class LoginConsumer implements y.b.y.d {
    public final BookingSessionManager presenter;

    public LoginConsumer(BookingSessionManager bookingSessionManager) {
        presenter = bookingSessionManager;
    }

    @Override
    public final void accept(Object obj) {
        // Ignores the emitted value. It renames the shared event builder to "login" and logs its
        // event, so the builder is mutated on every call.
        BookingSessionManager bookingSessionManager = presenter;
        BrazeUserUpdater userUpdater = bookingSessionManager.brazeUserUpdater;
        BrazeEventBuilder eventBuilder = bookingSessionManager.loginEventBuilder;
        eventBuilder.setName("login");
        userUpdater.logEvent(eventBuilder.event);
    }
}
