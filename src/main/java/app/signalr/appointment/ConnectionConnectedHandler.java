package app.signalr.appointment;

// handler used for when connection is connected
public final class ConnectionConnectedHandler implements Runnable {
    /**
     * Does nothing. The one shared instance is registered on every new connection.
     */
    @Override
    public final void run() {

    }

    public static final ConnectionConnectedHandler instance = new ConnectionConnectedHandler();
}
