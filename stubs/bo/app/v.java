// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.v, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

/** Event types. */
public enum v {
    SESSION_END
}
