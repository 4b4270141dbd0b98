/*
 * Scheduled by ConnectionErrorCallback a minute after the retry cap is hit, so later errors
 * reconnect again.
 */
package app.signalr.appointment;

// Resets the reconnect retry counter
public final class ReconnectResetTask implements Runnable {
    @Override
    public final void run() {
        this.callback.retryCount.set(0);

    }

    public final ConnectionErrorCallback callback;

    public ReconnectResetTask(ConnectionErrorCallback callback) {
        this.callback = callback;
    }

}
