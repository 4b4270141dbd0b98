package app.core;

import java.util.Collection;
import java.util.List;

/**
 * Keeps events until they are sent.
 */
public interface EventStorage {
  void addEvent(Event event);

  void flushEvents(List<Event> toRemove);

  void addEvents(List<Event> events);

  Collection<Event> getAllEvents();
}
