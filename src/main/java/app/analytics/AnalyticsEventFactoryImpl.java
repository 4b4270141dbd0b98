/*
 * Builds fulfilment events: start creates the event through the shared base, then
 * setFulfilmentType stores its value under the fulfil_type key.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEventFactoryImpl extends AnalyticsBase implements AnalyticsEventFactory {
    @Override // app.analytics.AnalyticsEventFactory
    public AnalyticsEventFactory start(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }

    @Override // app.analytics.AnalyticsEventFactory
    public AnalyticsEventFactory setFulfilmentType(String fulfilmentType) {
        // A null type is rejected before the event is touched; start must have run first, or the
        // event field is still null.
        Intrinsics.checkParameterIsNotNull(fulfilmentType, "fulfilmentType");
        this.event.putProperty("fulfil_type", fulfilmentType);
        return this;
    }
}
