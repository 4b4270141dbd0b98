/*
 * Single entry point that starts a booking flow from a patient source and a fromStart flag.
 */
package app.booking.presenter;

import app.booking2.BookablePatientSource;

public interface BookingLoader {
    void load(BookablePatientSource bookablePatientSource, boolean fromStart);
}
