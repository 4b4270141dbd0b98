/*
 * Callback that is handed each received message as a string.
 */
package app.messaging;

public interface MessageReceiver {
    void onMsgReceived(String message);
}
