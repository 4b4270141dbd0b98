package app.booking.appointment;

import z.a.a;

/**
 * Each get() builds a new BookAppointmentFlow. Only the provider itself is shared, through
 * InstanceHolder.
 */
public final class BookAppointmentFlowProvider implements a {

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
