// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.s0, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** A user payload event. */
public class s0 {
    public final w5 a;

    public s0(w5 a) {
        this.a = a;
    }
}
