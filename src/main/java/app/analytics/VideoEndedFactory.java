/*
 * Provider that returns a new, already-started video ended builder per get; Holder keeps one
 * shared factory.
 */
package app.analytics;

import javax.inject.Provider;

public final class VideoEndedFactory implements Provider {
    public static final class Holder {
        public static final VideoEndedFactory instance = new VideoEndedFactory();
    }

    @Override
    public Object get() {
        return new VideoEndedEventBuilderImpl();
    }
}
