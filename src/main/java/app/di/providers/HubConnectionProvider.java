/*
 * Builds a new SignalR HubConnection on every get call. It points at a fixed portal address and
 * logs through the injected SignalRLogger.
 */
package app.di.providers;

import app.signalr.SignalRLogger;
import microsoft.aspnet.signalr.client.hubs.HubConnection;

public final class HubConnectionProvider implements javax.inject.Provider {
    /**
     * Supplies the SignalRLogger passed to each newly created connection.
     */
    public final javax.inject.Provider<SignalRLogger> settingsProvider;

    public HubConnectionProvider(javax.inject.Provider<SignalRLogger> provider) {
        this.settingsProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        SignalRLogger settings = this.settingsProvider.get();
        return new HubConnection("https://portal.service.example/", "", true, settings);
    }
}
