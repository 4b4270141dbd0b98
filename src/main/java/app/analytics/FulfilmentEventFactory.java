/*
 * Provider that returns a new AnalyticsEventFactoryImpl on every get; Holder keeps one shared
 * factory.
 */
package app.analytics;

import javax.inject.Provider;

public final class FulfilmentEventFactory implements Provider {
    public static final class Holder {
        public static final FulfilmentEventFactory instance = new FulfilmentEventFactory();
    }

    @Override
    public Object get() {
        return new AnalyticsEventFactoryImpl();
    }
}
