package app.analytics;

/**
 * The cancellation event builder under the names the cancellation screens call.
 */
public interface AnalyticsEventBuilder2 extends CancellationEventBuilder {
    CancellationEventBuilder start(String eventName);

    CancellationEventBuilder setEventName(String eventName);

    CancellationEventBuilder setNonRefundable(boolean nonRefundable);

    CancellationEventBuilder setEntitlementNonRefundable(boolean nonRefundable);
}
