/*
 * Javax.inject provider that creates a new BookAppointmentFlow on each get call. InstanceHolder
 * keeps one shared provider.
 */
package app.booking.appointment;

import javax.inject.Provider;

public final class BookAppointmentFlowProvider implements Provider {

    public static final class InstanceHolder {
        public static final BookAppointmentFlowProvider instance = new BookAppointmentFlowProvider();
    }

    @Override
    public Object get() {
        return new BookAppointmentFlow();
    }

    public BookAppointmentFlowProvider()
    {
    }

}
