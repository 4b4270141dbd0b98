/*
 * Opens a fresh empty event under the given non-null name; build then returns it without any
 * properties.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class StartEventBuilderImpl extends AnalyticsBase implements StartEventBuilder {
    @Override
    public StartEventBuilder start(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }
}
