/*
 * Builder contract for participant joined events that adds only appointment details.
 */
package app.analytics;

public interface VideoParticipantJoinedEventBuilder extends EventBuilder, AppointmentEventBuilder {
}
