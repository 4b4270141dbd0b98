/*
 * Provider that returns a new, already-started video connection error builder on each get; Holder
 * keeps one shared factory.
 */
package app.analytics;

import javax.inject.Provider;

public final class VideoConnectionErrorFactory implements Provider {
    public static final class Holder {
        public static final VideoConnectionErrorFactory instance = new VideoConnectionErrorFactory();
    }

    @Override
    public Object get() {
        return new VideoConnectionErrorEventBuilderImpl();
    }
}
