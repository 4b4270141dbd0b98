/*
 * Shared base for event builders: startEvent swaps in a fresh empty event, and build returns the
 * current one, which is null before any start.
 */
package app.analytics;

public abstract class AnalyticsBase implements EventBuilder {
    public AnalyticsEvent event;

    public EventBuilder startEvent(String eventName) {
        this.event = new AnalyticsEventImpl(eventName);
        return this;
    }

    @Override // app.analytics.EventBuilder
    public AnalyticsEvent build() {
        return this.event;
    }
}
