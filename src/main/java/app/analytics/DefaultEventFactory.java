/*
 * Provider that builds a fresh AnalyticsEventBuilderImpl on every get, with Holder giving one
 * shared factory.
 */
package app.analytics;

import javax.inject.Provider;

public final class DefaultEventFactory implements Provider {
    public static final class Holder {
        public static final DefaultEventFactory instance = new DefaultEventFactory();
    }

    @Override
    public Object get() {
        return new AnalyticsEventBuilderImpl();
    }
}
