/*
 * Builds video dropped events; the event is opened in the constructor, so each instance is ready
 * for setDisconnectReason and withAppointment.
 */
package app.analytics;

public final class VideoDroppedEventBuilderImpl extends AppointmentEventBase implements VideoDroppedEventBuilder {
    public VideoDroppedEventBuilderImpl() {
        startEvent("tech - video dropped");
    }

    @Override // app.analytics.VideoDroppedEventBuilder
    public VideoDroppedEventBuilder setDisconnectReason(String str) {
        this.event.putProperty("mibevo_disconnect_reason", str);
        return this;
    }
}
