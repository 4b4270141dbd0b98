// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.b2, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** Applies one server-config flag. */
public class b2 {
    public boolean enabled;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }
}
