/*
 * Responds to a j0 event by calling p() on the stored dispatcher; the event is cast, but none of
 * its contents are read.
 */
package app.events;

import bo.app.a0;
import bo.app.j0;

import com.appboy.events.IEventSubscriber;

public final class FlushSubscriber implements IEventSubscriber {
    public final a0 dispatcher;

    @Override
    public final void trigger(Object o) {
        a0 dispatcher = this.dispatcher;
        j0 event = (j0) o;
        dispatcher.p();
    }

    public FlushSubscriber(a0 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
