/*
 * Appointment-aware builder contract that also records why a video connection failed.
 */
package app.analytics;

public interface VideoConnectionErrorEventBuilder extends EventBuilder, AppointmentEventBuilder {
    VideoConnectionErrorEventBuilder setFailReason(String str);
}
