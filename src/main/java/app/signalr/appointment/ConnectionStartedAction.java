/*
 * Registered by SignalRConnectionManager.connect as the done handler of start(). It reads the
 * manager's hubProxy when it runs, not when it is built, so a disconnect before start completes
 * hands the consumer null. If accept throws, the counter is not reset.
 */
package app.signalr.appointment;

import app.functional.ValueConsumer;

import microsoft.aspnet.signalr.client.Action;

// Runs once the connection has started: hands the hub proxy over and resets the retry counter
public final class ConnectionStartedAction implements Action<Void> {
    @Override
    public final void run(Void p1) {
        SignalRConnectionManager connectionManager = this.connectionManager;
        ValueConsumer onConnected = this.onConnected;
        onConnected.accept(connectionManager.hubProxy);
        connectionManager.errorCallback.retryCount.set(0);
    }

    public final SignalRConnectionManager connectionManager;
    public final String hubName;
    public final ValueConsumer onConnected;

    public ConnectionStartedAction(SignalRConnectionManager connectionManager,
                            String hubName, ValueConsumer onConnected) {
        this.connectionManager = connectionManager;
        this.hubName = hubName;
        this.onConnected = onConnected;
    }
}
