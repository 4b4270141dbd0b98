/*
 * Opens the participant joined event in its constructor, so instances are ready for
 * withAppointment at once.
 */
package app.analytics;

public final class VideoParticipantJoinedEventBuilderImpl extends AppointmentEventBase implements VideoParticipantJoinedEventBuilder {
    public VideoParticipantJoinedEventBuilderImpl() {
        startEvent("tech - video participant joined");
    }
}
