/*
 * IOException subtype that keeps both a message and an underlying cause.
 */
package net.quavotia;

import java.io.IOException;

public class IoWrapperException extends IOException {
    public IoWrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
