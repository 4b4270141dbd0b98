/*
 * Injection provider that builds a new ConnectorManager on each get. It first pulls a factory and
 * then a callbacks object from the injected providers.
 */
package app.mibevo;

/**
 * Provides {@link ConnectorManager}
 */
public final class ConnectorManagerProvider implements javax.inject.Provider<ConnectorManager> {
    public final javax.inject.Provider<ConnectorFactory> connectorFactoryProvider;
    public final javax.inject.Provider<ConnectorCallbacks> callbacksProvider;

    public ConnectorManagerProvider(javax.inject.Provider<ConnectorFactory> connectorFactoryProvider, javax.inject.Provider<ConnectorCallbacks> callbacksProvider) {
        this.connectorFactoryProvider = connectorFactoryProvider;
        this.callbacksProvider = callbacksProvider;
    }

    @Override
    public ConnectorManager get() {
        ConnectorFactory connectorFactory = connectorFactoryProvider.get();


        // Whether different managers share one callbacks object depends entirely on how
        // callbacksProvider scopes its instances.
        ConnectorCallbacks callbacks = callbacksProvider.get();


        return new ConnectorManager(connectorFactory, callbacks);

    }
}
