package app.booking2;

import com.syrolio.webservice.entities.DcaToken;

public final class ReferenceNumberConsumer implements y.b.y.d {
    public final BookingSessionManager presenter;

    public ReferenceNumberConsumer(BookingSessionManager bookingSessionManager) {
        presenter = bookingSessionManager;
    }

    @Override
    public final void accept(Object obj) {
        // Saves the reference number from each emitted token; items must be DcaToken or the cast
        // throws.
        presenter.referenceNumberStore.save(((DcaToken) obj).getReferenceNumber());
    }
}
