/*
 * Fluent contract for funnel events: an event name plus the option the user selected.
 */
package app.analytics;

public interface FunnelEventBuilder extends EventBuilder {

	FunnelEventBuilder withEventName(String eventName);

	FunnelEventBuilder withOption(String selectedOption);
}
