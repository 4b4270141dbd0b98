/*
 * Chainable builder contract that starts an event and records where it started from.
 */
package app.analytics;

public interface StartedFromEventBuilder extends EventBuilder {
    StartedFromEventBuilder setStartedFrom(String str);

    StartedFromEventBuilder start(String eventName);
}
