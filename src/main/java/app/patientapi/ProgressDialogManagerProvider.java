/*
 * Provider that returns a new CustomProgressDialogManager on each get(), separate from
 * ProgressDialogManager.getInstance(). InstanceHolder keeps one shared provider.
 */
package app.patientapi;

public final class ProgressDialogManagerProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final ProgressDialogManagerProvider INSTANCE = new ProgressDialogManagerProvider();
    }

    @Override
    public Object get() {
        return new CustomProgressDialogManager();
    }
}
