/*
 * Groups an Amplitude tracker with the event factory used to build its events, so that an action
 * such as the postcode edit can log through one argument.
 */
package app.appointment.actions;

import app.analytics.EventFactory;
import app.booking2.AmplitudeTracker;

public class TrackingContext {
    public final AmplitudeTracker tracker;
    public final EventFactory eventFactory;

    public TrackingContext(AmplitudeTracker tracker, EventFactory eventFactory) {
        this.tracker = tracker;
        this.eventFactory = eventFactory;
    }
}
