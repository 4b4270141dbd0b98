package app.mibevo;

/**
 * Receives the connection events of the connector
 */
public interface ConnectionListener {

    /**
     * when the connection is successful
     */
    void onConnected();

    /**
     * when the connection is disconnected normally
     */
    void onDisconnected();

    /**
     * when the connection is disconnected for any other reason
     *
     * @param reason disconnect reason name
     */
    void onDisconnectReason(String reason);

    /**
     * when the connection fails
     *
     * @param reason failure reason name
     */
    void onFailureReason(String reason);

}
