// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.u0, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

import java.util.List;

/** A list of senders. */
public class u0 {
    public final List<v4> a;

    public u0(List<v4> a) {
        this.a = a;
    }
}
