/*
 * Forwards each value from the view model's requires-action events to the fragment's
 * startBookingProcess; the value is cast to Unit and otherwise unused.
 */
package app.appointments;

import kotlin.Unit;

import app.functional.ValueConsumer;

public final class BookingStartConsumer implements ValueConsumer {

    public final AppointmentsFragment fragment;

    public BookingStartConsumer(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        Unit unit = (Unit) o;
        fragment.startBookingProcess();
    }
}
