// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.u4, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** The per-user dependencies that shut down together. */
public class u4 {
    public static final String r = "Braze u4";
    public final r3 a = new r3();
    public final r3 b = new r3();
    public Object c;
    public final Dispatch d = new Dispatch();
    public final Receivers i = new Receivers();

    public static class Dispatch {
        public boolean shutDown;

        public void a(Object owner) {
            shutDown = true;
        }
    }

    public static class Receivers {
        public boolean registered = true;

        public void g() {
            registered = false;
        }
    }
}
