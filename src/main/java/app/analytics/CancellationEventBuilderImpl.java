/*
 * Builds cancellation events; every boolean setter writes the same
 * less_then_12hrs_till_appointment key as the string "true" or "false", so a later call overwrites
 * an earlier one.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class CancellationEventBuilderImpl extends AnalyticsBase implements AnalyticsEventBuilder2 {
    public CancellationEventBuilder start(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }

    /**
     * Alias for start, for callers typed against the other builder interface.
     */
    @Override // app.analytics.AnalyticsEventBuilder2
    public CancellationEventBuilder setEventName(String eventName) {
        return start(eventName);
    }

    /**
     * Maps the non-refundable flag onto the under-12-hours key: setNonRefundable(true) stores
     * "true" there.
     */
    @Override // app.analytics.AnalyticsEventBuilder2
    public CancellationEventBuilder setNonRefundable(boolean nonRefundable) {
        return setUnder12Hours(nonRefundable);
    }

    @Override // app.analytics.AnalyticsEventBuilder2
    public CancellationEventBuilder setEntitlementNonRefundable(boolean nonRefundable) {
        return setLessThan12Hours(nonRefundable);
    }

    public CancellationEventBuilder setUnder12Hours(boolean lessThan12Hours) {
        this.event.putProperty("less_then_12hrs_till_appointment", String.valueOf(lessThan12Hours));
        return this;
    }

    /**
     * Rejects a null reason code before writing anything; the boolean and the reason are then
     * written together.
     */
    public CancellationEventBuilder setCancellationDetails(boolean lessThan12Hours, String cancellationReasonCode) {
        Intrinsics.checkParameterIsNotNull(cancellationReasonCode, "cancellationReasonCode");
        this.event.putProperty("less_then_12hrs_till_appointment", String.valueOf(lessThan12Hours));
        this.event.putProperty("cancellation_reason_code", cancellationReasonCode);
        return this;
    }

    public CancellationEventBuilder setLessThan12Hours(boolean lessThan12Hours) {
        this.event.putProperty("less_then_12hrs_till_appointment", String.valueOf(lessThan12Hours));
        return this;
    }

    /**
     * Writes the same two keys as setCancellationDetails but without the null check, so a null
     * code leaves cancellation_reason_code absent.
     */
    @Override // app.analytics.CancellationEventBuilder
    public CancellationEventBuilder setCancelledWithReason(boolean lessThan12Hours, String cancellationReasonCode) {
        this.event.putProperty("less_then_12hrs_till_appointment", String.valueOf(lessThan12Hours));
        this.event.putProperty("cancellation_reason_code", cancellationReasonCode);
        return this;
    }
}
