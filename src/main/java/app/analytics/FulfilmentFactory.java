/*
 * Provider that creates a new FunnelEventBuilderImpl per get, with Holder holding one shared
 * factory.
 */
package app.analytics;

import javax.inject.Provider;

public final class FulfilmentFactory implements Provider {
    public static final class Holder {
        public static final FulfilmentFactory instance = new FulfilmentFactory();
    }

    @Override
    public Object get() {
        return new FunnelEventBuilderImpl();
    }
}
