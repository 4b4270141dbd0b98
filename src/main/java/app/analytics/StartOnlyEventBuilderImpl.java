/*
 * Builds name-only events: start checks the name is non-null and replaces any earlier event with
 * an empty one.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class StartOnlyEventBuilderImpl extends AnalyticsBase implements StartOnlyEventBuilder {
    @Override
    public StartOnlyEventBuilder start(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }
}
