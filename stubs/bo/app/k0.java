// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.k0, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** A server-config event. */
public class k0 {
    public final z2 a;

    public k0(z2 a) {
        this.a = a;
    }
}
