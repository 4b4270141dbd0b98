/*
 * Builds funnel events: withEventName opens the event, and withOption stores a fulfilment type
 * under fulfil_type.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class FunnelEventBuilderImpl extends AnalyticsBase implements FunnelEventBuilder {
    @Override // app.analytics.FunnelEventBuilder
    public FunnelEventBuilder withEventName(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }

    @Override // app.analytics.FunnelEventBuilder
    public FunnelEventBuilder withOption(String str) {
        // Rejects null; this writes the same key that AnalyticsEventFactoryImpl.setFulfilmentType
        // writes.
        Intrinsics.checkParameterIsNotNull(str, "fulfillmentType");
        this.event.putProperty("fulfil_type", str);
        return this;
    }
}
