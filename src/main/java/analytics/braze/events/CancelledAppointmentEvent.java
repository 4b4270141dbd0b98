/*
 * Braze event builder that passes the superclass a ready BrazeEvent built from null, null and 3,
 * then renames it to "cancellation - cancelled appointment".
 */
package analytics.braze.events;

import app.analytics.EventBuilder;
import app.braze.event.BrazeEvent;
import app.braze.event.BrazeEventBuilder;

public final class CancelledAppointmentEvent extends BrazeEventBuilder implements EventBuilder {
    public CancelledAppointmentEvent() {
        super(new BrazeEvent(
                null,
                null,
                3
        ));

        renameEvent("cancellation - cancelled appointment");
    }
}
