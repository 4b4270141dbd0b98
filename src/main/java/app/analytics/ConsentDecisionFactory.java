/*
 * Provider that returns a new consent tracker on each get; Holder keeps one shared factory
 * instance.
 */
package app.analytics;

import javax.inject.Provider;

public final class ConsentDecisionFactory implements Provider {
    public static final class Holder {
        public static final ConsentDecisionFactory instance = new ConsentDecisionFactory();
    }

    @Override
    public Object get() {
        return new AnalyticsTrackerImpl();
    }
}
