/*
 * Builds events that record their origin: start opens the event, then setStartedFrom stores the
 * origin under started_from.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class StartedFromEventBuilderImpl extends AnalyticsBase implements StartedFromEventBuilder {
    @Override
    public StartedFromEventBuilder start(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }

    @Override
    public StartedFromEventBuilder setStartedFrom(String startedFrom) {
        // Null origins are rejected, and start must come first.
        Intrinsics.checkParameterIsNotNull(startedFrom, "startedFrom");
        this.event.putProperty("started_from", startedFrom);
        return this;
    }
}
