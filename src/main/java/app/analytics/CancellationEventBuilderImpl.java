package app.analytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every method here writes the same twelve-hour key, so the last call wins.
 */
public final class CancellationEventBuilderImpl extends AnalyticsBase implements AnalyticsEventBuilder2 {
    public CancellationEventBuilder start(String str) {
        Intrinsics.checkParameterIsNotNull(str, "eventName");
        startEvent(str);
        return this;
    }

    @Override // app.analytics.AnalyticsEventBuilder2
    public CancellationEventBuilder setEventName(String str) {
        return start(str);
    }

    @Override // app.analytics.AnalyticsEventBuilder2
    public CancellationEventBuilder setNonRefundable(boolean z2) {
        return setUnder12Hours(z2);
    }

    @Override // app.analytics.AnalyticsEventBuilder2
    public CancellationEventBuilder setEntitlementNonRefundable(boolean z2) {
        return setLessThan12Hours(z2);
    }

    public CancellationEventBuilder setUnder12Hours(boolean z2) {
        // The key is written exactly as shown; changing its spelling changes the recorded
        // property.
        this.event.putProperty("less_then_12hrs_till_appointment", String.valueOf(z2));
        return this;
    }

    public CancellationEventBuilder setCancellationDetails(boolean z2, String cancellationReasonCode) {
        // Here the reason code is checked for null, unlike setCancelledWithReason.
        Intrinsics.checkParameterIsNotNull(cancellationReasonCode, "cancellationReasonCode");
        this.event.putProperty("less_then_12hrs_till_appointment", String.valueOf(z2));
        this.event.putProperty("cancellation_reason_code", cancellationReasonCode);
        return this;
    }

    public CancellationEventBuilder setLessThan12Hours(boolean z2) {
        this.event.putProperty("less_then_12hrs_till_appointment", String.valueOf(z2));
        return this;
    }

    @Override // app.analytics.CancellationEventBuilder
    public CancellationEventBuilder setCancelledWithReason(boolean z2, String str) {
        this.event.putProperty("less_then_12hrs_till_appointment", String.valueOf(z2));
        // A null reason leaves the reason key absent.
        this.event.putProperty("cancellation_reason_code", str);
        return this;
    }
}
