/*
 * Contract for requesting a booking lock as a single asynchronous BookingLocked result.
 */
package app.booking2;

import com.syrolio.webservice.entities.BookingLocked;

import io.reactivex.Single;

public interface BookingLockSource {
    Single<BookingLocked> lockBooking();
}
