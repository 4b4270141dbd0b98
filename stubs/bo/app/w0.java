// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.w0, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** A storage exception event. */
public class w0 {
    public final Exception a;

    public w0(Exception a) {
        this.a = a;
    }
}
