package app.core;

import com.appboy.models.outgoing.AppboyProperties;

/**
 * An event with its properties and the event it came from (null for none).
 */
public abstract class BaseEvent implements Event {
  public final AppboyProperties properties;
  public final Event source;

  public BaseEvent(AppboyProperties properties, Event source) {
    this.properties = properties;
    this.source = source;
  }

  @Override
  public abstract String getEventType();
}
