package app.analytics;

/**
 * The cancellation event builder under the names the cancellation screens call.
 */
public interface AnalyticsEventBuilder2 extends CancellationEventBuilder {
    CancellationEventBuilder start(String str);

    CancellationEventBuilder setEventName(String str);

    CancellationEventBuilder setNonRefundable(boolean z2);

    CancellationEventBuilder setEntitlementNonRefundable(boolean z2);
}
