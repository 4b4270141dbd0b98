/*
 * Supplies a fresh AppointmentActionHandler on every get call, while Holder keeps one shared
 * factory.
 */
package app.booking2;

public final class AppointmentActionFactory implements javax.inject.Provider {

    @Override
    public Object get() {
        return new AppointmentActionHandler();
    }

    public static final class Holder {
        public static final AppointmentActionFactory INSTANCE = new AppointmentActionFactory();
    }
}
