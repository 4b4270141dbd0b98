/*
 * Builds video connection error events; the constructor opens the event, so setters and
 * withAppointment work without calling start. A null reason leaves its key absent.
 */
package app.analytics;

public final class VideoConnectionErrorEventBuilderImpl extends AppointmentEventBase implements VideoConnectionErrorEventBuilder {
    public VideoConnectionErrorEventBuilderImpl() {
        startEvent("tech - video connection error");
    }

    @Override // app.analytics.VideoConnectionErrorEventBuilder
    public VideoConnectionErrorEventBuilder setFailReason(String str) {
        this.event.putProperty("mibevo_fail_reason", str);
        return this;
    }
}
