/*
 * Opens the video ended event in its constructor, so no start call is needed.
 */
package app.analytics;

public final class VideoEndedEventBuilderImpl extends AppointmentEventBase implements VideoEndedEventBuilder {
    public VideoEndedEventBuilderImpl() {
        startEvent("tech - video ended");
    }
}
