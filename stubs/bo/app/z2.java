// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.z2, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** A server configuration; negative numbers mean "not sent". */
public class z2 {
    public int e = -1;
    public int f = -1;
    public int g = -1;
    public boolean i;
    public boolean l;
}
