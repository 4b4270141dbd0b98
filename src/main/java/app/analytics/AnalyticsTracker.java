/*
 * Chainable builder contract that starts an event and records a consent decision.
 */
package app.analytics;

public interface AnalyticsTracker extends EventBuilder {
    AnalyticsTracker setDecision(String str);

    AnalyticsTracker start(String eventName);
}
