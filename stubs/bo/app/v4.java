// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.v4, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** Sends a user payload; the stand-in only counts the calls. */
public class v4 {
    public int sent;

    public void a(Object context, Object cache, w5 payload, long timestamp) {
        sent++;
    }
}
