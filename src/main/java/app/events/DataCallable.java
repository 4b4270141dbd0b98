package app.events;

import app.core.EventBuffer;

import java.util.concurrent.Callable;

/**
 * Callable whose result is manager.delegate.getAllEvents(), evaluated only when call() runs.
 */
public final class DataCallable implements Callable {
    public final EventBuffer manager;

    @Override
    public final Object call() {
        return this.manager.delegate.getAllEvents();
    }

    public DataCallable(EventBuffer manager) {
        this.manager = manager;
    }
}
