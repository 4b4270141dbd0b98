/*
 * Callback that is invoked with no arguments when something is dismissed.
 */
package app.messaging;

public interface DismissListener {
    void onDismiss();
}
