// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.m0, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** A session-end event. */
public class m0 {
    public final i2 a;

    public m0(i2 a) {
        this.a = a;
    }
}
