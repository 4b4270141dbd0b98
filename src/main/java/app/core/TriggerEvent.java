package app.core;

/**
 * An event that may fire triggered actions.
 */
public interface TriggerEvent {
}
