package app.events;

import app.core.a0_2;
import app.core.g6;
import app.core.k6;
import app.core.t0;
import app.core.v4;
import app.core.w5;

import com.appboy.events.IEventSubscriber;

public final class ItemPairUpdateSubscriber implements IEventSubscriber {
    public final a0_2 dispatcher;

    @Override
    public final void trigger(Object o) {
        a0_2 dispatcher = this.dispatcher;
        t0 pair = (t0) o;
        g6 handler = dispatcher.g;
        // Both fields go to k6.a together; a g6 that is not a k6 fails the cast.
        w5 user = pair.a;
        v4 action = pair.b;
        ((k6) handler).a(user, action);
    }

    public ItemPairUpdateSubscriber(a0_2 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
