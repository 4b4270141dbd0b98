// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.e0, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** A server-reply event. */
public class e0 {
    public final j3 a;

    public e0(j3 a) {
        this.a = a;
    }
}
