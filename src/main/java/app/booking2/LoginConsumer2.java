/*
 * RxJava consumer that, for each value it receives, logs the login attempt on the session manager
 * and records a Braze "login" event through the tracker. It then connects the object taken from
 * the support provider.
 */
package app.booking2;

import analytics.braze.BrazeUserUpdater;
import app.braze.event.BrazeEventBuilder;

public final class LoginConsumer2 implements io.reactivex.functions.Consumer {
    public final BookingSessionManager presenter;

    public LoginConsumer2(BookingSessionManager bookingPresenter) {
        this.presenter = bookingPresenter;
    }

    @Override
    public final void accept(Object t) {
        BookingSessionManager sessionPresenter = this.presenter;
        sessionPresenter.logLoginAttempt();
        BrazeUserUpdater tracker = sessionPresenter.tracker;
        BrazeEventBuilder client = sessionPresenter.brazeClient;
        // The shared event is renamed before logEvent reads client.event, so the logged event
        // carries the "login" name.
        client.renameEvent("login");
        tracker.logEvent(client.event);
        sessionPresenter.supportProvider.get().connect();
    }
}
