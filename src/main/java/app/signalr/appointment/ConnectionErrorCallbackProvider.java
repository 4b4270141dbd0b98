package app.signalr.appointment;

import app.patientapi.AuthService;
import app.signalr.NotificationHubManager;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionErrorCallbackProvider implements z.a.a {
  public final z.a.a<NotificationHubManager> reconnectHelperProvider;

  public final z.a.a<AuthService> sessionProvider;

  public final z.a.a<AtomicInteger> retryCountProvider;

  public ConnectionErrorCallbackProvider(
      z.a.a<NotificationHubManager> reconnectHelperProvider,
      z.a.a<AuthService> sessionProvider,
      z.a.a<AtomicInteger> retryCountProvider) {
    this.reconnectHelperProvider = reconnectHelperProvider;
    this.sessionProvider = sessionProvider;
    this.retryCountProvider = retryCountProvider;
  }

  @Override
  public Object get() {
    // The counter comes from its own provider. ConnectionStartedAction and ReconnectResetTask zero
    // it through this callback's field.
    return new ConnectionErrorCallback(x.d.b.a(reconnectHelperProvider), x.d.b.a(sessionProvider), retryCountProvider.get());
  }
}
