/*
 * Injection provider that builds a BookingLocker on each get() call, drawing a BookingLockApi and
 * a SchedulerProvider from its own providers every time.
 */
package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.webservice.api.BookingLockApi;

public final class BookingLockerProvider implements javax.inject.Provider {
    public final javax.inject.Provider<BookingLockApi> bookingLockApiProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    public BookingLockerProvider(javax.inject.Provider<BookingLockApi> bookingLockApiProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        this.bookingLockApiProvider = bookingLockApiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        BookingLockApi bookingLockApi = bookingLockApiProvider.get();
        SchedulerProvider schedulerProvider1 = schedulerProvider.get();
        // Nothing is cached here, so two get() calls yield two distinct BookingLocker instances,
        // even when the underlying providers return shared objects.
        return new BookingLocker(bookingLockApi, schedulerProvider1);
    }
}
