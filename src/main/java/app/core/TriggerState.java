package app.core;

/**
 * The stored state of a triggered action.
 */
public interface TriggerState {
}
