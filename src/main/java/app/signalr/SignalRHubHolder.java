/*
 * Holds a provider of SignalRConnectionManager rather than an instance, so no manager is obtained
 * until something calls hubProvider.get.
 */
package app.signalr;

import app.signalr.appointment.SignalRConnectionManager;

import javax.inject.Provider;

public class SignalRHubHolder {

    public final Provider<SignalRConnectionManager> hubProvider;

    public SignalRHubHolder(Provider<SignalRConnectionManager> hubProvider) {
        this.hubProvider = hubProvider;
    }
}
