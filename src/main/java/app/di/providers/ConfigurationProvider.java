package app.di.providers;

import app.patientapi.ProgressDialogManager;

import java.util.Objects;

/**
 * Supplies the instance from ProgressDialogManager.getInstance and throws NullPointerException if
 * that returns null. The instance is looked up again on each call, so nothing is cached here.
 */
public final class ConfigurationProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final ConfigurationProvider INSTANCE = new ConfigurationProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        ProgressDialogManager manager = ProgressDialogManager.getInstance();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
