package app.core;

/**
 * A thin interface for the EventDispatcher.
 */
public interface EventDispatcher {
  /**
   * Call this method when a new session is opened.
   */
  void openSession(final SessionState sessionState, final EventSource source);

  /**
   * Dispatch an {@link Event}.
   *
   * @param event the event to send
   */
  void dispatchEvent(final Event event);

  /**
   * Dispatch an {@link TriggerEvent}.
   *
   * @param triggerEvent the event to send
   */
  void dispatchTriggerEvent(TriggerEvent triggerEvent);

  /**
   * This method will log an Event.
   *
   * @param event the event to log
   */
  void logEvent(final Event event);
}
