/*
 * Wraps the BrazeEvent being assembled and hands it back from build. renameEvent swaps in a new
 * BrazeEvent that reuses the same properties object, so properties added before a rename stay on
 * the event.
 */
package app.braze.event;

import app.analytics.AnalyticsEvent;
import app.analytics.EventBuilder;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public abstract class BrazeEventBuilder implements EventBuilder {

    public BrazeEvent event;

    public BrazeEventBuilder(BrazeEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.event = event;
    }

    @Override
    public AnalyticsEvent build() {
        return event;
    }

    public BrazeEventBuilder renameEvent(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        JSONObject properties = event.properties;
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(properties, "properties");
        // eventName is final, so a rename needs a new event; the properties JSONObject is passed
        // by reference, not copied.
        event = new BrazeEvent(eventName, properties);
        return this;
    }

    // Default-arguments constructor: bit 1 of the mask starts from an empty event
    public BrazeEventBuilder(BrazeEvent event, int mask) {
        // Bit 1 ignores the passed event and starts from an empty name and empty properties.
        this((mask & 1) != 0 ? new BrazeEvent(null, null, 3) : event);
    }
}
