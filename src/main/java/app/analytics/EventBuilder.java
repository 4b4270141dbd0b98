/*
 * Common root of the event builder interfaces; build yields the finished AnalyticsEvent.
 */
package app.analytics;

public interface EventBuilder {

	AnalyticsEvent build();
}
