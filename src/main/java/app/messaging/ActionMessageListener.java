/*
 * Callback that receives an action message as a string.
 */
package app.messaging;

public interface ActionMessageListener {
    void onActionMsgReceived(String message);
}
