/*
 * Builder contract whose one step names and starts an event.
 */
package app.analytics;

public interface StartEventBuilder extends EventBuilder {
    StartEventBuilder start(String eventName);
}
