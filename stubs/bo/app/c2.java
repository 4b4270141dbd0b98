// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.c2, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

import java.util.ArrayList;
import java.util.Collection;

/** A batch of items of a server reply. */
public class c2 {
    public final Collection a;

    public c2(Collection a) {
        this.a = a != null ? a : new ArrayList();
    }
}
