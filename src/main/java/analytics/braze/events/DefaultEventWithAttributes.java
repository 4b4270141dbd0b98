/*
 * Braze event builder seeded with a BrazeEvent built from the same arguments as
 * CancelledAppointmentEvent, but left unrenamed.
 */
package analytics.braze.events;

import app.analytics.EventBuilder;
import app.braze.event.BrazeEvent;
import app.braze.event.BrazeEventBuilder;

public final class DefaultEventWithAttributes extends BrazeEventBuilder implements EventBuilder {
    public DefaultEventWithAttributes() {
        super(new BrazeEvent(
            null,
            null,
            3
        ));
    }
}
