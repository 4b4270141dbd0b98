/*
 * Provider that builds a new NoNetworkBroadcaster on each get(), taking the LocalBroadcastManager
 * from the injected provider at that time.
 */
package app.ui.tags;

public final class NoNetworkBroadcasterFactory implements javax.inject.Provider {
    public final javax.inject.Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> broadcasterProvider;

    public NoNetworkBroadcasterFactory(javax.inject.Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> broadcasterProvider) {
        this.broadcasterProvider = broadcasterProvider;
    }

    @Override
    public Object get() {
        // Resolved on each call, so every broadcaster uses the manager the provider supplies at
        // that moment.
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcaster = this.broadcasterProvider.get();

        return new NoNetworkBroadcaster(
                broadcaster);
    }
}
