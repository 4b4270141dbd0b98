/*
 * Braze event builder made with the same superclass arguments as BookedAppointmentEvent, but never
 * renamed.
 */
package analytics.braze.events;

import app.analytics.EventBuilder;
import app.braze.event.BrazeEventBuilder;

public final class DefaultEvent extends BrazeEventBuilder implements EventBuilder {
    public DefaultEvent() {
        super(
                null,
                1
        );
    }
}
