/*
 * Creates a SignalRConnectionManager on each get(). The auth service and error callback are
 * fetched once per manager, but the HubConnection provider itself is passed in, so the manager
 * draws a new connection from it on each connect that follows a disconnect.
 */
package app.signalr.appointment;

import app.patientapi.AuthService;

import microsoft.aspnet.signalr.client.hubs.HubConnection;

public final class SignalRConnectionManagerProvider implements javax.inject.Provider {
  public final javax.inject.Provider<AuthService> sessionStoreProvider;

  public final javax.inject.Provider<HubConnection> hubConnectionProvider;

  public final javax.inject.Provider<ConnectionErrorCallback> errorCallbackProvider;

  public SignalRConnectionManagerProvider(
      javax.inject.Provider<AuthService> sessionStoreProvider,
      javax.inject.Provider<HubConnection> hubConnectionProvider,
      javax.inject.Provider<ConnectionErrorCallback> errorCallbackProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.hubConnectionProvider = hubConnectionProvider;
    this.errorCallbackProvider = errorCallbackProvider;
  }

  @Override
  public Object get() {
    return new SignalRConnectionManager(sessionStoreProvider.get(), hubConnectionProvider,
        errorCallbackProvider.get());
  }
}
