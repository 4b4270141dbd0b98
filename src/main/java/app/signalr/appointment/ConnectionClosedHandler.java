package app.signalr.appointment;

// handler used for when connection has been closed
public final class ConnectionClosedHandler implements Runnable {
    /**
     * Does nothing. The one shared instance is registered on every new connection.
     */
    @Override
    public final void run() {

    }

    public static final ConnectionClosedHandler instance = new ConnectionClosedHandler();
}
