package app.analytics;

/**
 * The attachment (test result) event builder; every setter returns this type so calls can be
 * chained.
 */
public interface AnalyticsEventBuilder3 extends AttachmentEventBuilder {
    @Override
    AnalyticsEventBuilder3 setCategoryAndDetail(app.appointment.model.AttachmentType attachmentType, String str);

    @Override
    AnalyticsEventBuilder3 start(String eventName);
}
