/*
 * Rx consumer that takes a login token and passes its reference number to the session manager's
 * analytics as the user id.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaToken;

public final class TokenReferenceConsumer implements io.reactivex.functions.Consumer {
    public final BookingSessionManager presenter;

    public TokenReferenceConsumer(BookingSessionManager presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object t) {
        BookingSessionManager presenter = this.presenter;
        // The value must be a DcaToken, otherwise the cast throws ClassCastException.
        presenter.analytics.setUserId2(((DcaToken)t).getReferenceNumber());
    }
}
