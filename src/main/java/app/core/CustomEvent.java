/*
 * Event with a caller-chosen name whose type is always "custom_event"; properties and source go to
 * BaseEvent.
 */
package app.core;

import com.appboy.models.outgoing.AppboyProperties;

public class CustomEvent extends BaseEvent {
  public final String eventName;

  public CustomEvent(String eventName, AppboyProperties properties, Event source) {
    super(properties, source);
    this.eventName = eventName;
  }

  @Override
  public String getEventType() {
    return "custom_event";
  }
}
