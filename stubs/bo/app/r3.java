// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.r3, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** A cache with a lock flag read under its lock object. */
public class r3 {
    public final Object a = new Object();
    public boolean b;
}
