/*
 * Injection provider that creates a new ConnectorCallbacks, with no listener set, on each get.
 * InstanceHolder gives a single shared provider, created when the holder is first accessed.
 */
package app.mibevo;

/**
 * Provides {@link ConnectorCallbacks}
 */
public final class ConnectorCallbacksProvider implements javax.inject.Provider<ConnectorCallbacks> {

    @Override
    public ConnectorCallbacks get() {
        return new ConnectorCallbacks();
    }

    public static final class InstanceHolder {
        public static final ConnectorCallbacksProvider INSTANCE = new ConnectorCallbacksProvider();
    }

}
