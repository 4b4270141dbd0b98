/*
 * On a p0 event, decrements the manager's h through decrementAndGet and only then calls a(), so
 * a() runs after the count has dropped.
 */
package app.events;

import bo.app.k6;
import bo.app.p0;

import com.appboy.events.IEventSubscriber;

public final class SessionCountSubscriber implements IEventSubscriber {
    public final k6 manager;

    @Override
    public final void trigger(Object o) {
        k6 manager = this.manager;
        p0 event = (p0) o;
        manager.h.decrementAndGet();
        manager.a();
    }

    public SessionCountSubscriber(k6 manager) {
        this.manager = manager;
    }
}
