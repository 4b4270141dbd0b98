package app.analytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every method here writes the same twelve-hour key, so the last call wins.
 */
public final class CancellationEventBuilderImpl extends AnalyticsBase implements CancellationEventBuilder {
    public CancellationEventBuilder start(String str) {
        Intrinsics.e(str, "eventName");
        startEvent(str);
        return this;
    }

    public CancellationEventBuilder setUnder12Hours(boolean z2) {
        // The key is written exactly as shown; changing its spelling changes the recorded
        // property.
        this.event.putProperty("less_then_12hrs_till_appointment", String.valueOf(z2));
        return this;
    }

    public CancellationEventBuilder setCancellationDetails(boolean z2, String cancellationReasonCode) {
        // Here the reason code is checked for null, unlike setCancelledWithReason.
        Intrinsics.e(cancellationReasonCode, "cancellationReasonCode");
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
