package app.signalr.appointment;

// handler used for when connection has been reconnected
public final class ConnectionReconnectedHandler implements Runnable {
    /**
     * Does nothing. The one shared instance is registered on every new connection.
     */
    @Override
    public final void run() {

    }

    public static final ConnectionReconnectedHandler instance = new ConnectionReconnectedHandler();
}
