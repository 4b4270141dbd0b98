/*
 * Builds consent events: start opens a fresh event via the shared base and setDecision stores the
 * decision under consent_decision.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTrackerImpl extends AnalyticsBase implements AnalyticsTracker {
    @Override // app.analytics.AnalyticsTracker
    public AnalyticsTracker start(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }

    @Override // app.analytics.AnalyticsTracker
    public AnalyticsTracker setDecision(String decision) {
        // Null decisions are rejected; start must come first or the event is null.
        Intrinsics.checkParameterIsNotNull(decision, "decision");
        this.event.putProperty("consent_decision", decision);
        return this;
    }
}
