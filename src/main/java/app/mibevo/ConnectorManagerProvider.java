package app.mibevo;

/**
 * Provides {@link ConnectorManager}
 */
public final class ConnectorManagerProvider implements z.a.a<ConnectorManager> {
    /**
     * Managers are not cached here.
     */
    public final z.a.a<ConnectorFactory> connectorFactoryProvider;
    public final z.a.a<ConnectorCallbacks> callbacksProvider;

    public ConnectorManagerProvider(z.a.a<ConnectorFactory> connectorFactoryProvider, z.a.a<ConnectorCallbacks> callbacksProvider) {
        this.connectorFactoryProvider = connectorFactoryProvider;
        this.callbacksProvider = callbacksProvider;
    }

    @Override
    public ConnectorManager get() {
        // Both providers are asked again on every get(), so each manager gets whatever they supply
        // at that moment.
        ConnectorFactory connectorFactory = connectorFactoryProvider.get();


        ConnectorCallbacks callbacks = callbacksProvider.get();


        return new ConnectorManager(connectorFactory, callbacks);

    }
}
