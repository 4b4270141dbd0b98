/*
 * Fulfilment event builder. start names the event via the inherited startEvent, and
 * withStartedFrom stores the origin under "started_from"; both return this.
 */
package app.analytics;

public final class FulfilmentEventBuilder extends AnalyticsBase implements FulfilmentEvents {

	@Override
	public FulfilmentEvents start(String eventName) {
		startEvent(eventName);
		return this;
	}

	@Override
	public FulfilmentEvents withStartedFrom(String fulfilmentStartedFrom) {
		event.putProperty("started_from", fulfilmentStartedFrom);
		return this;
	}
}
