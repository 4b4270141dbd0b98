/*
 * Braze event builder preset to the name "booking - booked appointment", applied through
 * renameEvent after the superclass constructor runs.
 */
package analytics.braze.events;

import app.analytics.EventBuilder;
import app.braze.event.BrazeEventBuilder;

public final class BookedAppointmentEvent extends BrazeEventBuilder implements EventBuilder {
    public BookedAppointmentEvent() {
        super(
                null,
                1
        );
        String eventName = "booking - booked appointment";
        renameEvent(eventName);
    }
}
