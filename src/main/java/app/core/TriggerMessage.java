package app.core;

/**
 * A message that a triggered action can show.
 */
public interface TriggerMessage {
}
