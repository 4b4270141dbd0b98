// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.j1, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

import java.util.ArrayList;
import java.util.List;

/** Hands batches of items to its store. */
public class j1 {
    public final Store b = new Store();

    public static class Store {
        public final List<Object> items = new ArrayList<>();

        public synchronized void a(List list) {
            items.addAll(list);
        }
    }
}
