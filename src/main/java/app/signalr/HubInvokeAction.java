/*
 * Callback that runs with a hub proxy: it invokes methodName with the stored arguments, then
 * disconnects the named hub through the connection manager. The invoke comes first, so the call is
 * issued before the connection for hubName is torn down.
 */
package app.signalr;

import app.functional.ValueConsumer;
import app.signalr.appointment.SignalRConnectionManager;

import microsoft.aspnet.signalr.client.hubs.HubProxy;

public final class HubInvokeAction implements ValueConsumer {
  public final String methodName;
  public final Object[] arguments;
  public final SignalRConnectionManager connectionManager;
  public final String hubName;

  public HubInvokeAction(String methodName, Object[] arguments, SignalRConnectionManager connectionManager, String hubName) {
    this.methodName = methodName;
    this.arguments = arguments;
    this.connectionManager = connectionManager;
    this.hubName = hubName;
  }

  @Override
  public final void accept(Object obj) {
    String methodName = this.methodName;
    Object[] arguments = this.arguments;
    SignalRConnectionManager connectionManager = this.connectionManager;
    String hubName = this.hubName;
    ((HubProxy) obj).invoke(methodName, arguments);
    connectionManager.disconnect(hubName);
  }
}
