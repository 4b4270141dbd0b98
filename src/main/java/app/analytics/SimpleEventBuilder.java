/*
 * Chainable builder contract that only names and starts an event.
 */
package app.analytics;

public interface SimpleEventBuilder extends EventBuilder {
    SimpleEventBuilder start(String eventName);
}
