/*
 * Appointment-aware builder contract that also records why video dropped.
 */
package app.analytics;

public interface VideoDroppedEventBuilder extends EventBuilder, AppointmentEventBuilder {
    VideoDroppedEventBuilder setDisconnectReason(String str);
}
