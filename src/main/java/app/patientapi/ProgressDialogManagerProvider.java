package app.patientapi;

public final class ProgressDialogManagerProvider implements z.a.a {

    public static final class InstanceHolder {
        public static final ProgressDialogManagerProvider INSTANCE = new ProgressDialogManagerProvider();
    }

    @Override
    public Object get() {
        return new CustomProgressDialogManager();
    }
}
