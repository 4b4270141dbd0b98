// Small replacement of the old SignalR 2.x Java client (microsoft.aspnet.signalr.client), written from its callers.
package microsoft.aspnet.signalr.client;

/** Work run with the result of a finished operation. */
public interface Action<E> {
    void run(E obj) throws Exception;
}
