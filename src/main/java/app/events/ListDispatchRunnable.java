package app.events;

import app.core.t3;

import java.util.List;

/**
 * Passes this same list reference to manager.a.a when run; no copy is made here.
 */
public final class ListDispatchRunnable implements Runnable {
    public final t3 manager;
    public final List list;

    @Override
    public final void run() {
        t3 manager = this.manager;
        List list = this.list;
        manager.a.a(list);
    }

    public ListDispatchRunnable(t3 manager, List list) {
        this.manager = manager;
        this.list = list;
    }
}
