package app.events;

import app.core.a0_2;
import app.core.g6;
import app.core.k6;
import app.core.u0;
import app.core.v4;

import com.appboy.events.IEventSubscriber;

import java.util.List;

public final class ListUpdateSubscriber implements IEventSubscriber {
    public final a0_2 dispatcher;

    @Override
    public final void trigger(Object o) {
        a0_2 dispatcher = this.dispatcher;
        u0 list = (u0) o;
        g6 handler = dispatcher.g;
        List<v4> actions = list.a;
        ((k6) handler).a(actions);
        // Runs only after the actions reach the handler; if that call throws, o() and n() are
        // skipped.
        dispatcher.o();
        dispatcher.n();
    }

    public ListUpdateSubscriber(a0_2 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
