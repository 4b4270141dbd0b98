/*
 * Logger for the SignalR client that accepts every message and level and keeps nothing, so the
 * client can be given a logger that produces no output.
 */
package app.signalr;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;

public class SignalRLogger implements Logger {
    @Override
    public void log(String message, LogLevel level) {
        // messages are not written anywhere
        level.ordinal();
    }
}
