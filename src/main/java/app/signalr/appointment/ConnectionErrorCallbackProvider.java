/*
 * Builds a new ConnectionErrorCallback on each get(). The hub manager and auth service providers
 * are wrapped in DoubleCheck.lazy, so neither is requested until an error needs it, and each is
 * then cached for that callback. The retry counter is taken eagerly and shared with anything else
 * that holds the same AtomicInteger.
 */
package app.signalr.appointment;

import app.patientapi.AuthService;
import app.signalr.NotificationHubManager;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionErrorCallbackProvider implements javax.inject.Provider {
  public final javax.inject.Provider<NotificationHubManager> reconnectHelperProvider;

  public final javax.inject.Provider<AuthService> sessionProvider;

  public final javax.inject.Provider<AtomicInteger> retryCountProvider;

  public ConnectionErrorCallbackProvider(
      javax.inject.Provider<NotificationHubManager> reconnectHelperProvider,
      javax.inject.Provider<AuthService> sessionProvider,
      javax.inject.Provider<AtomicInteger> retryCountProvider) {
    this.reconnectHelperProvider = reconnectHelperProvider;
    this.sessionProvider = sessionProvider;
    this.retryCountProvider = retryCountProvider;
  }

  @Override
  public Object get() {
    return new ConnectionErrorCallback(dagger.internal.DoubleCheck.lazy(reconnectHelperProvider), dagger.internal.DoubleCheck.lazy(sessionProvider), retryCountProvider.get());
  }
}
