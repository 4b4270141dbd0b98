/*
 * Takes the w5 from an s0 event and passes it to a on the dispatcher's g handler, cast to k6; no
 * other dispatcher state is touched.
 */
package app.events;

import bo.app.a0;
import bo.app.g6;
import bo.app.k6;
import bo.app.s0;
import bo.app.w5;

import com.appboy.events.IEventSubscriber;

public final class ItemUpdateSubscriber implements IEventSubscriber {
    public final a0 dispatcher;

    @Override
    public final void trigger(Object o) {
        a0 dispatcher = this.dispatcher;
        s0 event = (s0) o;
        g6 handler = dispatcher.g;
        w5 user = event.a;
        ((k6) handler).a(user);
    }

    public ItemUpdateSubscriber(a0 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
