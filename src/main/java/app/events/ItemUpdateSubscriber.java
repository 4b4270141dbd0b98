package app.events;

import app.core.a0_2;
import app.core.g6;
import app.core.k6;
import app.core.s0;
import app.core.w5;

import com.appboy.events.IEventSubscriber;

public final class ItemUpdateSubscriber implements IEventSubscriber {
    public final a0_2 dispatcher;

    @Override
    public final void trigger(Object o) {
        a0_2 dispatcher = this.dispatcher;
        s0 event = (s0) o;
        g6 handler = dispatcher.g;
        // Only the event's w5 is forwarded; a g6 that is not a k6 fails the cast.
        w5 user = event.a;
        ((k6) handler).a(user);
    }

    public ItemUpdateSubscriber(a0_2 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
