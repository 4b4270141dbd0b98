package app.events;

import app.core.EventBuffer;

import java.util.List;

/**
 * Passes this same list reference to manager.delegate.flushEvents when run; no copy is made here.
 */
public final class EventListAddTask implements Runnable {
    public final EventBuffer manager;
    public final List list;

    @Override
    public final void run() {
        EventBuffer manager = this.manager;
        List list = this.list;
        manager.delegate.flushEvents(list);
    }

    public EventListAddTask(EventBuffer manager, List list) {
        this.manager = manager;
        this.list = list;
    }
}
