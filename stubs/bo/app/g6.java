// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.g6, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

public interface g6 {
}
