/*
 * Braze event builder built exactly like DefaultEvent, with the same superclass arguments and no
 * rename.
 */
package analytics.braze.events;

import app.analytics.EventBuilder;
import app.braze.event.BrazeEventBuilder;

public final class EmptyEvent extends BrazeEventBuilder implements EventBuilder {
    public EmptyEvent() {
        super(
                null,
                1
        );
    }
}
