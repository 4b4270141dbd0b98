// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.t0, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** A user payload paired with its sender. */
public class t0 {
    public final w5 a;
    public final v4 b;

    public t0(w5 a, v4 b) {
        this.a = a;
        this.b = b;
    }
}
