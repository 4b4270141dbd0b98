package net.quavotia;

import java.io.IOException;

/**
 * IOException with a fixed message, which RefreshErrorConsumer matches to skip reporting.
 */
public class NoNetworkException extends IOException {
    public NoNetworkException() {
        super("No network available!");
    }
}
