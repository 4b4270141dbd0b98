/*
 * Injection provider that creates a new ConnectorFactory on each get. InstanceHolder gives a
 * single shared provider, created when the holder is first accessed.
 */
package app.mibevo;

/**
 * Provides {@link ConnectorFactory}
 */
public final class ConnectorFactoryProvider implements javax.inject.Provider<ConnectorFactory> {

    @Override
    public ConnectorFactory get() {
        return new ConnectorFactory();
    }

    public static final class InstanceHolder {
        public static final ConnectorFactoryProvider INSTANCE = new ConnectorFactoryProvider();
    }

}
