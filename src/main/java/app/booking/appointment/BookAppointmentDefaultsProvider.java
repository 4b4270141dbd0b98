package app.booking.appointment;

import z.a.a;

/**
 * Returns a new BookAppointmentDefaults on every get(). InstanceHolder shares only this provider,
 * created when the holder class is first initialized.
 */
public final class BookAppointmentDefaultsProvider implements a {

    public static final class InstanceHolder {
        public static final BookAppointmentDefaultsProvider instance = new BookAppointmentDefaultsProvider();
    }

    @Override
    public Object get() {
        BookAppointmentFlow.BookAppointmentDefaults
                bookAppointmentDefaults = new BookAppointmentFlow.BookAppointmentDefaults();
        return bookAppointmentDefaults;
    }

    public BookAppointmentDefaultsProvider()
    {
    }

}
