/*
 * Builds pharmacy events: start opens the event and setPharmacyType stores the type under
 * pharmacy_type.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class PharmacyEventBuilderImpl extends AnalyticsBase implements PharmacyAnalytics {
    @Override // app.analytics.PharmacyEventBuilder
    public PharmacyEventBuilder start(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }

    /**
     * No null check; a null type leaves the pharmacy_type key absent.
     */
    @Override // app.analytics.PharmacyEventBuilder
    public PharmacyEventBuilder setPharmacyType(String str) {
        this.event.putProperty("pharmacy_type", str);
        return this;
    }
}
