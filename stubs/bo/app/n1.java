// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.n1, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

import java.util.ArrayList;
import java.util.List;

/** Records events and errors in memory. */
public class n1 implements u1 {
    public final List<Object> recorded = new ArrayList<>();

    public synchronized void a(Throwable error, boolean fromSdk) {
        recorded.add(error);
    }

    public synchronized void a(w0 event, boolean fromSdk) {
        recorded.add(event);
    }

    public synchronized void b(q2 event) {
        recorded.add(event);
    }
}
