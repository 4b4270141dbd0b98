// Small replacement of the old SignalR 2.x Java client (microsoft.aspnet.signalr.client), written from its callers.
package microsoft.aspnet.signalr.client;

/** Told about every error of a connection or an operation. */
public interface ErrorCallback {
    void onError(Throwable error);
}
