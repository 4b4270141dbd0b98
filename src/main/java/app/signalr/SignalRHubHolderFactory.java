package app.signalr;

import app.signalr.appointment.SignalRConnectionManager;

import z.a.a;

public final class SignalRHubHolderFactory implements a {
  public final a<SignalRConnectionManager> hubProvider;

  public SignalRHubHolderFactory(a<SignalRConnectionManager> hubProvider) {
    this.hubProvider = hubProvider;
  }

  @Override
  public final Object get() {
    // The same provider is shared by every holder this factory creates.
    a<SignalRConnectionManager> hubProvider = this.hubProvider;
    return new SignalRHubHolder(hubProvider);
  }
}
