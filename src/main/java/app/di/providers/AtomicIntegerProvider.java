package app.di.providers;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerProvider implements z.a.a {

    public static final class InstanceHolder {
        public static final AtomicIntegerProvider INSTANCE = new AtomicIntegerProvider();
    }

    @Override // z.a.a
    public Object get() {
        // Returns a new AtomicInteger, starting at 0, on every call, so nothing is shared.
        return new AtomicInteger();
    }
}
