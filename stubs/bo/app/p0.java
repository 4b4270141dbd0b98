// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.p0, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** A session-count change event. */
public class p0 {
}
