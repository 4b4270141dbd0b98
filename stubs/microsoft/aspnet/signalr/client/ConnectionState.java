// Small replacement of the old SignalR 2.x Java client (microsoft.aspnet.signalr.client), written from its callers.
package microsoft.aspnet.signalr.client;

public enum ConnectionState {
    Connecting,
    Connected,
    Reconnecting,
    Disconnected
}
