/*
 * Callback for a single action with no arguments, such as a span tap.
 */
package app.messaging;

public interface ActionListener {
    void onAction();
}
