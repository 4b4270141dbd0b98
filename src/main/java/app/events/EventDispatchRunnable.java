package app.events;

import app.core.e2;
import app.core.t3;

/**
 * Defers manager.a.a(event) to whichever thread runs it; both references are fixed at
 * construction.
 */
public final class EventDispatchRunnable implements Runnable {
    public final t3 manager;
    public final e2 event;

    @Override
    public final void run() {
        t3 manager = this.manager;
        e2 event = this.event;
        manager.a.a(event);
    }

    public EventDispatchRunnable(t3 manager, e2 event) {
        this.manager = manager;
        this.event = event;
    }
}
