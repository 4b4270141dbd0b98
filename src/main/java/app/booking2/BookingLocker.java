/*
 * Builds a cold Single that fetches booking lock information and retries it through
 * FlowableRetryFunction. The request runs on a new thread and the result is delivered on the main
 * scheduler. Nothing is requested until a caller subscribes.
 */
package app.booking2;

import com.syrolio.webservice.entities.BookingLocked;

import app.appointment.binding.SchedulerProvider;
import app.network.rx.retry.FlowableRetryFunction;
import app.webservice.api.BookingLockApi;

import io.reactivex.Single;

public class BookingLocker implements BookingLockSource {

    public BookingLockApi bookingSource;
    public SchedulerProvider schedulerProvider;

    public BookingLocker(BookingLockApi bookingSource, SchedulerProvider schedulerProvider) {
        this.bookingSource = bookingSource;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Single<BookingLocked> lockBooking() {
        // observeOn moves only the signals below it onto the main scheduler. subscribeOn puts the
        // subscription to the request on a new thread wherever it sits in the chain.
        return bookingSource.getBookingLockInformation()
                .retryWhen(new FlowableRetryFunction())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribeOn(schedulerProvider.getNewThreadScheduler());
    }
}
