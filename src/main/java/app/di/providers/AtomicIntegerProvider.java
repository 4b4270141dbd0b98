/*
 * Hands out a new AtomicInteger starting at zero on each get call, so injected counters are never
 * shared.
 */
package app.di.providers;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final AtomicIntegerProvider INSTANCE = new AtomicIntegerProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new AtomicInteger();
    }
}
