/*
 * Provider returning a fresh NoOpTracker per get call; InstanceHolder keeps one shared, eagerly
 * created factory.
 */
package analytics.braze;

import javax.inject.Provider;

public final class TrackerFactory implements Provider<NoOpTracker> {
    @Override
    public NoOpTracker get() {
        return new NoOpTracker();
    }

    public static final class InstanceHolder {
        public static final TrackerFactory instance = new TrackerFactory();
    }
}
