/*
 * Builder contract with only a start step that names the event.
 */
package app.analytics;

public interface StartOnlyEventBuilder extends EventBuilder {
    StartOnlyEventBuilder start(String eventName);
}
