/*
 * Hands out a new AtomicBoolean, starting false, on every get call, so no two injection sites
 * share a flag.
 */
package app.di.providers;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicBooleanProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final AtomicBooleanProvider INSTANCE = new AtomicBooleanProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new AtomicBoolean();
    }
}
