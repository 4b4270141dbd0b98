package app.events;

import app.core.t3;

import java.util.concurrent.Callable;

/**
 * Callable whose result is manager.a.a(), evaluated only when call() runs.
 */
public final class DataCallable implements Callable {
    public final t3 manager;

    @Override
    public final Object call() {
        return this.manager.a.a();
    }

    public DataCallable(t3 manager) {
        this.manager = manager;
    }
}
