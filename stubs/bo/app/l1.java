// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.l1, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** Minimum intervals, in seconds, between geofence requests and reports. */
public class l1 {
    public static final String i = "Braze l1";
    public int g;
    public int h;
}
