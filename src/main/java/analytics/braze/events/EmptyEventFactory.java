/*
 * Provider creating a new EmptyEvent per get call, with InstanceHolder exposing one shared factory
 * instance.
 */
package analytics.braze.events;

import javax.inject.Provider;

public final class EmptyEventFactory implements Provider<EmptyEvent> {
    @Override
    public EmptyEvent get() {
        return new EmptyEvent();
    }

    public static final class InstanceHolder {
        public static final EmptyEventFactory instance = new EmptyEventFactory();
    }
}
