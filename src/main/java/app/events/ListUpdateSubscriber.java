/*
 * Passes the u0 event's list of v4 values to the dispatcher's g handler, cast to k6, and after
 * that call returns invokes o() and then n() on the dispatcher, in that fixed order.
 */
package app.events;

import bo.app.a0;
import bo.app.g6;
import bo.app.k6;
import bo.app.u0;
import bo.app.v4;

import com.appboy.events.IEventSubscriber;

import java.util.List;

public final class ListUpdateSubscriber implements IEventSubscriber {
    public final a0 dispatcher;

    @Override
    public final void trigger(Object o) {
        a0 dispatcher = this.dispatcher;
        u0 list = (u0) o;
        g6 handler = dispatcher.g;
        List<v4> actions = list.a;
        ((k6) handler).a(actions);
        dispatcher.o();
        dispatcher.n();
    }

    public ListUpdateSubscriber(a0 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
