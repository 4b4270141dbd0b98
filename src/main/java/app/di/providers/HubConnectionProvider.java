package app.di.providers;

import app.signalr.SignalRLogger;
import microsoft.aspnet.signalr.client.hubs.HubConnection;

public final class HubConnectionProvider implements z.a.a {
    public final z.a.a<SignalRLogger> settingsProvider;

    public HubConnectionProvider(z.a.a<SignalRLogger> provider) {
        this.settingsProvider = provider;
    }

    @Override // z.a.a
    public Object get() {
        SignalRLogger settings = this.settingsProvider.get();
        // Builds a new HubConnection with the injected SignalRLogger on every call, so no
        // connection is reused.
        return new HubConnection("https://portal.service.example/", "", true, settings);
    }
}
