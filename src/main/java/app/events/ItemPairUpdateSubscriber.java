/*
 * Unpacks a t0 event into its w5 and v4 fields and hands both, in that order, to the dispatcher's
 * g handler, which is cast to k6 so that the two-argument a is called.
 */
package app.events;

import bo.app.a0;
import bo.app.g6;
import bo.app.k6;
import bo.app.t0;
import bo.app.v4;
import bo.app.w5;

import com.appboy.events.IEventSubscriber;

public final class ItemPairUpdateSubscriber implements IEventSubscriber {
    public final a0 dispatcher;

    @Override
    public final void trigger(Object o) {
        a0 dispatcher = this.dispatcher;
        t0 pair = (t0) o;
        g6 handler = dispatcher.g;
        w5 user = pair.a;
        v4 action = pair.b;
        ((k6) handler).a(user, action);
    }

    public ItemPairUpdateSubscriber(a0 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
