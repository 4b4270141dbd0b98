/*
 * Supplies a new BookAppointmentFlow.BookAppointmentDefaults on each get call through the
 * javax.inject Provider interface. InstanceHolder keeps one shared provider, created when that
 * holder class is first loaded.
 */
package app.booking.appointment;

import javax.inject.Provider;

public final class BookAppointmentDefaultsProvider implements Provider {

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
