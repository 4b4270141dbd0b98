package app.analytics;

/**
 * The tracker the prescription list hands to its adapter for the events of its rows. Builders of
 * this kind carry only an event name.
 */
public interface CacheStore extends EventBuilder {
    CacheStore start(String eventName);
}
