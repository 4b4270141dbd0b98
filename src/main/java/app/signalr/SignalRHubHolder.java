package app.signalr;

import app.signalr.appointment.SignalRConnectionManager;

import z.a.a;

/**
 * Keeps the provider rather than a manager instance, so the manager is resolved only when get() is
 * called.
 */
public class SignalRHubHolder {

    public final a<SignalRConnectionManager> hubProvider;

    public SignalRHubHolder(a<SignalRConnectionManager> hubProvider) {
        this.hubProvider = hubProvider;
    }
}
