package app.events;

import app.core.Event;
import app.core.EventBuffer;

/**
 * Defers manager.delegate.addEvent(event) to whichever thread runs it; both references are fixed at
 * construction.
 */
public final class EventDispatchRunnable implements Runnable {
    public final EventBuffer manager;
    public final Event event;

    @Override
    public final void run() {
        EventBuffer manager = this.manager;
        Event event = this.event;
        manager.delegate.addEvent(event);
    }

    public EventDispatchRunnable(EventBuffer manager, Event event) {
        this.manager = manager;
        this.event = event;
    }
}
