/*
 * Forwards the connector's IConnect callbacks to an optional ConnectionListener. Every callback
 * reads listener at the moment it fires and does nothing while listener is null. Disconnect and
 * failure reasons are passed on as enum constant names.
 */
package app.mibevo;

import com.mibevo.MibevoClient.Connector.Connector;

/**
 * Callback class, receives callbacks from {@link Connector.IConnect}
 */
public final class ConnectorCallbacks implements Connector.IConnect {
    /**
     * Assigned from outside; it can be swapped or cleared at any time between callbacks.
     */
    public ConnectionListener listener;

    @Override
    public void onSuccess() {

        ConnectionListener listener = this.listener;
        if (listener != null) {
            listener.onConnected();
        }
    }


    @Override
    public void onDisconnected(Connector.ConnectorDisconnectReason connectorDisconnectReason) {
        // Throws when the connector passes a null reason.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(connectorDisconnectReason, "connectorDisconnectReason");
        String str2 = "onDisconnected() called with: connectorDisconnectReason = " + connectorDisconnectReason;
        // Only the plain Disconnected reason goes to onDisconnected. Every other reason goes to
        // onDisconnectReason as its name string.
        if (connectorDisconnectReason == Connector.ConnectorDisconnectReason.MIBEVO_CONNECTORDISCONNECTREASON_Disconnected) {
            ConnectionListener listener = this.listener;
            if (listener != null) {
                listener.onDisconnected();
            }
        } else {
            ConnectionListener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onDisconnectReason(connectorDisconnectReason.name());
            }
        }
    }


    @Override
    public void onFailure(Connector.ConnectorFailReason connectorFailReason) {
        // Throws on a null reason; otherwise the failure's enum name is forwarded.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(connectorFailReason, "connectorFailReason");
        String str2 = "onFailure() called with: connectorFailReason = " + connectorFailReason;
        ConnectionListener listener = this.listener;
        if (listener != null) {
            listener.onFailureReason(connectorFailReason.name());
        }
    }
}
