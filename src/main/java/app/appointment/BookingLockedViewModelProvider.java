/*
 * Supplies BookingLockedViewModel through javax.inject.Provider. It holds one provider per
 * constructor argument and, on each get, pulls a value from each and builds a new view model.
 */
package app.appointment;

import app.appointment.detail.ReferralStateHolder;
import app.booking2.BookingLockSource;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BookingLockedViewModelProvider implements Provider {

    public final Provider<ReferralStateHolder> factoryProvider;
    public final Provider<BookingLockSource> bookingLockedManagerProvider;
    public final Provider<CompositeDisposable> disposablesProvider2;

    public BookingLockedViewModelProvider(
            Provider<ReferralStateHolder> factoryProvider,
            Provider<BookingLockSource> bookingLockedManagerProvider,
            Provider<CompositeDisposable> disposablesProvider2) {
        this.factoryProvider = factoryProvider;
        this.bookingLockedManagerProvider = bookingLockedManagerProvider;
        this.disposablesProvider2 = disposablesProvider2;
    }

    /**
     * Returns a plain Object because the class implements the raw Provider type. Whether the three
     * dependencies are shared between view models depends on how their own providers are scoped.
     */
    @Override
    public Object get() {
        ReferralStateHolder factory = factoryProvider.get();
        BookingLockSource bookingLockedManager = bookingLockedManagerProvider.get();
        CompositeDisposable disposables = disposablesProvider2.get();
        return new BookingLockedViewModel(
                factory,
                bookingLockedManager,
                disposables);
    }
}
