/*
 * Fluent contract for fulfilment events: name the event, then record its origin.
 */
package app.analytics;

public interface FulfilmentEvents extends EventBuilder {

	FulfilmentEvents start(String eventName);

	FulfilmentEvents withStartedFrom(String fulfilmentStartedFrom);
}
