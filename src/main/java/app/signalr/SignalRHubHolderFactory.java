/*
 * Provider that wraps the connection-manager provider in a new SignalRHubHolder on every get. It
 * passes the provider itself, so obtaining the manager stays deferred.
 */
package app.signalr;

import app.signalr.appointment.SignalRConnectionManager;

import javax.inject.Provider;

public final class SignalRHubHolderFactory implements Provider {
  public final Provider<SignalRConnectionManager> hubProvider;

  public SignalRHubHolderFactory(Provider<SignalRConnectionManager> hubProvider) {
    this.hubProvider = hubProvider;
  }

  @Override
  public final Object get() {
    Provider<SignalRConnectionManager> hubProvider = this.hubProvider;
    return new SignalRHubHolder(hubProvider);
  }
}
