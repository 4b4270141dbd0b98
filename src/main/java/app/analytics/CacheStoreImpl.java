/*
 * Starts an event under the given name through the tracker base and returns itself so calls can
 * chain.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class CacheStoreImpl extends AnalyticsBase implements CacheStore {
    @Override
    public CacheStore start(String eventName) {
        // A null name throws here, before any event is started.
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }
}
