/*
 * Rx consumer that passes the reference number of each emitted DcaToken to the session manager's
 * analytics as the user id.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaToken;

public final class ReferenceNumberConsumer implements io.reactivex.functions.Consumer {
    public final BookingSessionManager presenter;

    public ReferenceNumberConsumer(BookingSessionManager bookingSessionManager) {
        presenter = bookingSessionManager;
    }

    @Override
    public final void accept(Object obj) {
        // Any item that is not a DcaToken makes the cast throw.
        presenter.analytics.setUserId2(((DcaToken) obj).getReferenceNumber());
    }
}
