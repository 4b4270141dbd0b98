/*
 * Builds property-less events: start rejects a null name, then opens a fresh empty event for build
 * to return.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleEventBuilderImpl extends AnalyticsBase implements SimpleEventBuilder {
    @Override
    public SimpleEventBuilder start(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }
}
