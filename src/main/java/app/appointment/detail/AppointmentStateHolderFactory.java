/*
 * Provider that builds a new, empty AppointmentStateHolder on every get call.
 */
package app.appointment.detail;

import javax.inject.Provider;

public final class AppointmentStateHolderFactory implements Provider {

    public AppointmentStateHolder get() {
        return new AppointmentStateHolder();
    }

    /**
     * Holds one shared factory instance, created when InstanceHolder is first used.
     */
    public static final class InstanceHolder {
        public static final AppointmentStateHolderFactory instance = new AppointmentStateHolderFactory();
    }
}
