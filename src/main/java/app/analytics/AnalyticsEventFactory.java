/*
 * Chainable builder contract that starts an event and records its fulfilment type.
 */
package app.analytics;

public interface AnalyticsEventFactory extends EventBuilder {
    AnalyticsEventFactory setFulfilmentType(String str);

    AnalyticsEventFactory start(String eventName);
}
