/*
 * Checked exception that carries only a message for failed API calls; AuthManager throws it.
 */
package net.quavotia;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
