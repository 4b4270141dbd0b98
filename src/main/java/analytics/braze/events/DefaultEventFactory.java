/*
 * Provider returning a new DefaultEvent on each get call; InstanceHolder holds a single eagerly
 * built factory for shared use.
 */
package analytics.braze.events;

import javax.inject.Provider;

public final class DefaultEventFactory implements Provider<DefaultEvent> {
    @Override
    public DefaultEvent get() {
        return new DefaultEvent();
    }

    public static final class InstanceHolder {
        public static final DefaultEventFactory instance = new DefaultEventFactory();
    }
}
