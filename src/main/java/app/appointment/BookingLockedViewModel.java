/*
 * Holds the outcome state of a booking-lock check as three MutableLiveData of Event values: a
 * payment URL, a locked signal and a requires-action signal. BookingLockedConsumer posts to them,
 * and views observe them through matching LiveData fields. The lock source and a
 * CompositeDisposable are injected, and onCleared clears the disposables when the ViewModel is
 * discarded.
 */
package app.appointment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.appointment.detail.Event;
import app.appointment.detail.ReferralStateHolder;
import app.booking2.BookingLockSource;
import app.loader.LoaderViewModel;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BookingLockedViewModel extends LoaderViewModel {

    public final BookingLockSource bookingLockedManager;
    public final CompositeDisposable disposables;
    public final MutableLiveData<Event<String>> paymentUrlState;
    public final MutableLiveData<Event<Unit>> lockedState;
    public final MutableLiveData<Event<Unit>> requiresActionState;
    public final LiveData<Event<String>> paymentUrlEvents;
    public final LiveData<Event<Unit>> lockedEvents;
    public final LiveData<Event<Unit>> requiresActionEvents;

    public BookingLockedViewModel(
            ReferralStateHolder factory,
            BookingLockSource bookingLockedManager,
            CompositeDisposable disposables
    ) {
        // Each check throws before any field is assigned, so a null argument fails construction
        // outright.
        Intrinsics.checkParameterIsNotNull(factory, "factory");
        Intrinsics.checkParameterIsNotNull(bookingLockedManager, "bookingLockedManager");
        Intrinsics.checkParameterIsNotNull(disposables, "disposables");
        this.bookingLockedManager = bookingLockedManager;
        this.disposables = disposables;

        MutableLiveData<Event<String>> createEvent = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(createEvent, "factory.create()");
        paymentUrlState = createEvent;

        MutableLiveData<Event<Unit>> createEvent2 = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(createEvent2, "factory.create()");
        lockedState = createEvent2;

        MutableLiveData<Event<Unit>> createEvent3 = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(createEvent3, "factory.create()");
        requiresActionState = createEvent3;

        // Each read-only field is the same object as its mutable state, typed as LiveData so that
        // observers cannot set values through it.
        paymentUrlEvents = paymentUrlState;
        lockedEvents = lockedState;
        requiresActionEvents = requiresActionState;
    }

    @Override
    public void onCleared() {
        // clear disposes every subscription in the set but leaves the set usable.
        disposables.clear();
    }
}
