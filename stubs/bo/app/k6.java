// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.k6, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Keeps the latest user payload and the pending senders in memory. */
public class k6 implements g6 {
    public Object a;
    public Object c;
    public final AtomicInteger h = new AtomicInteger();
    public w5 latest;
    public final List<v4> pending = new ArrayList<>();

    public synchronized void a() {
        if (h.get() <= 0) {
            pending.clear();
        }
    }

    public synchronized void a(w5 payload) {
        latest = payload;
    }

    public synchronized void a(w5 payload, v4 sender) {
        latest = payload;
        pending.add(sender);
    }

    public synchronized void a(List<v4> senders) {
        pending.addAll(senders);
    }
}
