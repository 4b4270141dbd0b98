package app.di.providers;

import app.event.bus.EventBus;

import java.util.Objects;

/**
 * Returns EventBus.INSTANCE, so every injection site shares one bus. A null field throws
 * NullPointerException instead of being injected.
 */
public final class SingletonHolderProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final SingletonHolderProvider INSTANCE = new SingletonHolderProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        EventBus eventBus = EventBus.INSTANCE;
        Objects.requireNonNull(eventBus, "Cannot return null from a non-@Nullable @Provides method");
        return eventBus;
    }
}
