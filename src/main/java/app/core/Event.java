package app.core;

/**
 * An analytics event that is stored until it is sent.
 */
public interface Event {
  String getEventType();
}
