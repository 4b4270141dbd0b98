/*
 * An action with no input and no result.
 */
package app.functional;

@FunctionalInterface
public interface VoidAction {
    void invoke();
}
