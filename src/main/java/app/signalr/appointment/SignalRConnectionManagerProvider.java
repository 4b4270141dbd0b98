package app.signalr.appointment;

import app.patientapi.AuthService;

import microsoft.aspnet.signalr.client.hubs.HubConnection;

public final class SignalRConnectionManagerProvider implements z.a.a {
  public final z.a.a<AuthService> sessionStoreProvider;

  public final z.a.a<HubConnection> hubConnectionProvider;

  public final z.a.a<ConnectionErrorCallback> errorCallbackProvider;

  public SignalRConnectionManagerProvider(
      z.a.a<AuthService> sessionStoreProvider,
      z.a.a<HubConnection> hubConnectionProvider,
      z.a.a<ConnectionErrorCallback> errorCallbackProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.hubConnectionProvider = hubConnectionProvider;
    this.errorCallbackProvider = errorCallbackProvider;
  }

  @Override
  public Object get() {
    // The connection provider itself is passed in, not a connection, so each connection the
    // manager creates comes from a new get call. Session and error callback are fetched once.
    return new SignalRConnectionManager(sessionStoreProvider.get(), hubConnectionProvider,
        errorCallbackProvider.get());
  }
}
