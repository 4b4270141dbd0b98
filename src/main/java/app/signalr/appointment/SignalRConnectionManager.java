/*
 * Holds at most one SignalR hub connection and its proxy at a time. connect builds, authorizes and
 * starts a connection only when none exists, and disconnect tears both down; both lock on the
 * instance, so a connect and a disconnect never interleave. Errors go to the shared
 * ConnectionErrorCallback, and a successful start goes to ConnectionStartedAction, which hands the
 * proxy to the caller.
 */
package app.signalr.appointment;

import app.functional.ValueConsumer;
import app.patientapi.AuthService;

import java.util.Map;

import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

public class SignalRConnectionManager {

    public SignalRConnectionManager(AuthService sessionStore,
                             javax.inject.Provider<HubConnection> connectionFactory,
                             ConnectionErrorCallback errorCallback) {
        this.sessionStore = sessionStore;
        this.connectionFactory = connectionFactory;
        this.errorCallback = errorCallback;
    }

    public void connect(String hubName, Object hubProxyCallback,
                              ValueConsumer<HubProxy> onConnectionStarted) {
        synchronized (this)
        {
            String fixXml = "connectSignalR() called with: hubName = [" + hubName + "],"+
            " hubProxyCallback = [" + hubProxyCallback + "], "+
            "onConnectionStarted = [" + onConnectionStarted + ']';

            // A second connect while a connection exists does nothing, even with a different hub
            // name or callback.
            if (this.connection == null) {
                this.connection = (HubConnection) connectionFactory.get();

                fixXml = "connectSignalR: connection created: " + this.connection;

                Map headers = this.connection.getHeaders();
                // The Authorization header is read once here, so a token refreshed later takes
                // effect only after a disconnect and a new connect.
                headers.put("Authorization", sessionStore.getAuthorizationHeader());
                headers.put("Content-Type", "application/json;charset=UTF-8");


                this.hubProxy = this.connection.createHubProxy(hubName);

                fixXml = "connectSignalR: hubProxy created: " + this.hubProxy;

                if (hubProxyCallback != null) {
                    this.hubProxy.subscribe(hubProxyCallback);
                }

                this.connection.error(this.errorCallback );
                this.connection.start().done(new ConnectionStartedAction(this, hubName,
                                                                         onConnectionStarted));
                // These handlers do nothing, and they are attached after start() has been called.
                this.connection.connected(ConnectionConnectedHandler.instance);
                this.connection.closed(ConnectionClosedHandler.instance);
                this.connection.reconnected(ConnectionReconnectedHandler.instance);
            }
        }
    }

    public void disconnect(String subscriptionName) {
        synchronized (this)
        {
            // Connection and proxy are cleared independently, so disconnect does nothing when
            // neither is set, and the next connect builds a fresh connection from the factory.
            if (this.connection != null) {
                this.connection.stop();
                this.connection = (HubConnection) null;
            }

            if (this.hubProxy != null) {
                this.hubProxy.removeSubscription(subscriptionName);
                this.hubProxy = (HubProxy) null;
            }

        }
    }


    public HubProxy hubProxy;
    public HubConnection connection;
    public final javax.inject.Provider<HubConnection> connectionFactory;

    public final AuthService sessionStore;
    public final ConnectionErrorCallback errorCallback;
}
