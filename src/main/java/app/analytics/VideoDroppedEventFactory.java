/*
 * Provider that returns a new, already-started video dropped builder per get; Holder keeps one
 * shared factory.
 */
package app.analytics;

import javax.inject.Provider;

public final class VideoDroppedEventFactory implements Provider {
    public static final class Holder {
        public static final VideoDroppedEventFactory instance = new VideoDroppedEventFactory();
    }

    @Override
    public Object get() {
        return new VideoDroppedEventBuilderImpl();
    }
}
