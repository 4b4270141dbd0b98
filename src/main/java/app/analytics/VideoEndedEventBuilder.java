/*
 * Builder contract for video ended events that adds only appointment details.
 */
package app.analytics;

public interface VideoEndedEventBuilder extends EventBuilder, AppointmentEventBuilder {
}
