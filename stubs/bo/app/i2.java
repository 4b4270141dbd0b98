// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.i2, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** A session: its id and its end time in seconds. */
public class i2 {
    public final String a;
    public long endTime;

    public i2(String a) {
        this.a = a;
    }

    public long x() {
        return endTime;
    }
}
