// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.j0, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** A request-flush event. */
public class j0 {
}
