/*
 * Checked exception for client-side errors, built with a message or a wrapped cause. AuthManager
 * and RefreshErrorConsumer publish it to the EventBus.
 */
package net.quavotia;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }

    public ClientException() {
        super();
    }
}
