// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.j3, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** A server reply, split into optional parts. */
public class j3 {
    public m2 responseData;
    public p2 report;
    public c2 batch;

    public m2 f() {
        return responseData;
    }

    public p2 b() {
        return report;
    }

    public c2 c() {
        return batch;
    }
}
